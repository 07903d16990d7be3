package com.dalriro.bodyfatscale;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the food list to the names holding the search text, as the user types.
 */
class SearchTextWatcher implements TextWatcher {
    final addfoodActivity activity;

    SearchTextWatcher(addfoodActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged does any work, so filtering runs once per completed edit, deletions
     * included.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field passes an empty string to the filter.
        activity.adapter.filter(s.toString());
    }
}
