/*
 * Click handler for the blood-pressure screen that finishes the owning activity, leaving without
 * writing anything to the database.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final messcheckactivity owner;

    CloseClickListener2(messcheckactivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
