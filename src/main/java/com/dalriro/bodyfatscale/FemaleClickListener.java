/*
 * Handles the female choice on the profile screen. It stores sex code "2" through the database
 * helper and redraws the three date wheels. It also records the same code on the owner so the
 * submit check accepts it, and shows only the female check mark.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class FemaleClickListener implements View.OnClickListener {
    final namefirst owner;
    final dalriro.wheel.widget.WheelView year;
    final dalriro.wheel.widget.WheelView month;
    final dalriro.wheel.widget.WheelView day;

    FemaleClickListener(namefirst owner, dalriro.wheel.widget.WheelView year, dalriro.wheel.widget.WheelView month, dalriro.wheel.widget.WheelView day) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {

        owner.dbHelper.insertSex("2");
        year.refresh();
        month.refresh();
        day.refresh();
        owner.sex = "2";

        owner.womenCheck.setVisibility(View.VISIBLE);
        owner.menCheck.setVisibility(View.INVISIBLE);
    }
}
