package com.dalriro.bodyfatscale;

import android.content.Intent;
import android.view.View;

/**
 * Opens the add-food screen for a result.
 */
class AddFoodClickListener implements View.OnClickListener {
    final ChoiceSelector selector;

    AddFoodClickListener(ChoiceSelector choiceSelector) {
        this.selector = choiceSelector;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(this.selector.activity.getApplicationContext(), addfoodActivity.class);
        // Request code 1 tells the returning result apart from other requests.
        this.selector.activity.startActivityForResult(intent, 1);
    }
}
