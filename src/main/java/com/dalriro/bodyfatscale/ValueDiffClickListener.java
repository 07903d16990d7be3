/*
 * On click, empties the food and newfood tables and the owner's food list, shows baseValue in
 * valueView, and stores in resultHolder[0] the difference between the number typed in inputView
 * and baseValue. resultHolder is an array shared with whoever built the listener, so they can read
 * the result from it after the click.
 */
package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.TextView;

class ValueDiffClickListener implements View.OnClickListener {
    final double baseValue;
    /**
     * Only element 0 is written, so the array needs at least one slot.
     */
    final String[] resultHolder;
    final InformationAdapter selector;
    final TextView inputView;
    final TextView valueView;

    ValueDiffClickListener(InformationAdapter choiceSelector, TextView valueView, double baseValue, String[] resultHolder, TextView inputView) {
        this.selector = choiceSelector;
        this.valueView = valueView;
        this.baseValue = baseValue;
        this.resultHolder = resultHolder;
        this.inputView = inputView;
    }

    @Override
    public void onClick(View v) {
        BodyFatDatabase.deleteTable("food");
        BodyFatDatabase.deleteTable("newfood");
        this.selector.owner.foodAdapter.clear();
        this.selector.owner.foodAdapter.notifyDataSetChanged();
        this.selector.owner.setListViewHeight(this.selector.owner.foodAdapter, this.selector.owner.foodListView);
        this.valueView.setText(String.valueOf(this.baseValue));
        // Difference between the entered value and the base value, rounded to two decimals
        try {
            // For input 72.456 and base 70.0, the difference 2.456 times 100 is 245.6, which
            // rounds to 246, giving "2.46".
            this.resultHolder[0] = String.valueOf(Math.round((Double.parseDouble(this.inputView.getText().toString()) - this.baseValue) * 100.0d) / 100.0d);
        } catch (NumberFormatException e) {
            // Input is empty or not a number; the previous result is kept.
        }
    }
}
