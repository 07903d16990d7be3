package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.TextView;

/**
 * Clears the food tables, shows the base value and stores how far the typed value is from it.
 */
class ValueDiffClickListener implements View.OnClickListener {
    final double baseValue;
    /**
     * The result goes into the first element of this array, which the caller reads afterwards.
     */
    final String[] resultHolder;
    final InformationAdapter selector;
    final TextView inputView;
    final TextView valueView;

    ValueDiffClickListener(InformationAdapter choiceSelector, TextView textView, double d, String[] strArr, TextView textView2) {
        this.selector = choiceSelector;
        this.valueView = textView;
        this.baseValue = d;
        this.resultHolder = strArr;
        this.inputView = textView2;
    }

    @Override
    public void onClick(View v) {
        BodyFatDatabase bodyFatDatabase = this.selector.owner.dbHelper;
        BodyFatDatabase bodyFatDatabase2 = this.selector.owner.dbHelper;
        // Both tables are cleared through static calls, so the helper references play no part.
        BodyFatDatabase.deleteTable("food");
        BodyFatDatabase bodyFatDatabase3 = this.selector.owner.dbHelper;
        BodyFatDatabase bodyFatDatabase4 = this.selector.owner.dbHelper;
        BodyFatDatabase.deleteTable("newfood");
        this.selector.owner.foodAdapter.clear();
        this.selector.owner.foodAdapter.notifyDataSetChanged();
        this.selector.owner.setListViewHeight(this.selector.owner.foodAdapter, this.selector.owner.foodListView);
        // The base value is shown before the difference is worked out.
        this.valueView.setText(String.valueOf(this.baseValue));
        // Difference between the entered value and the base value, rounded to two decimals
        try {
            this.resultHolder[0] = String.valueOf(Math.round((Double.parseDouble(this.inputView.getText().toString()) - this.baseValue) * 100.0d) / 100.0d);
        } catch (NumberFormatException e) {
            // Input is empty or not a number; the previous result is kept.
        }
    }
}
