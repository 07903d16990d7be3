/*
 * Click handler that opens addfoodActivity from the adapter's owning activity with request code 1,
 * so the owner gets the outcome through its activity-result callback.
 */
package com.dalriro.bodyfatscale;

import android.content.Intent;
import android.view.View;

class AddFoodClickListener implements View.OnClickListener {
    final InformationAdapter selector;

    AddFoodClickListener(InformationAdapter choiceSelector) {
        this.selector = choiceSelector;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.selector.owner.getApplicationContext(), addfoodActivity.class);
        this.selector.owner.startActivityForResult(intent, 1);
    }
}
