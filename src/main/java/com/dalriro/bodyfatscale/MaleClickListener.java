/*
 * Handles the male choice on the profile screen. It stores sex code "1" through the database
 * helper and redraws the year, month and day wheels. It sets the owner's sex to the same code,
 * which SubmitClickListener requires, and leaves only the male check mark visible.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class MaleClickListener implements View.OnClickListener {
    final namefirst owner;
    final dalriro.wheel.widget.WheelView year;
    final dalriro.wheel.widget.WheelView month;
    final dalriro.wheel.widget.WheelView day;

    MaleClickListener(namefirst owner, dalriro.wheel.widget.WheelView year, dalriro.wheel.widget.WheelView month, dalriro.wheel.widget.WheelView day) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        owner.dbHelper.insertSex("1");
        year.refresh();
        month.refresh();
        day.refresh();
        owner.sex = "1";

        owner.menCheck.setVisibility(View.VISIBLE);
        owner.womenCheck.setVisibility(View.INVISIBLE);
    }
}
