/*
 * Keeps the owner's year label in step with a date wheel change. It lets the owner reconcile the
 * three date wheels through updateDays, redraws the changed wheel, and shows the wheel's index
 * converted to a calendar year.
 */
package com.dalriro.bodyfatscale;

class YearChangeListener implements dalriro.wheel.widget.OnWheelChangedListener {
    final namefirst owner;
    final dalriro.wheel.widget.WheelView year;
    final dalriro.wheel.widget.WheelView month;
    final dalriro.wheel.widget.WheelView day;

    YearChangeListener(namefirst owner, dalriro.wheel.widget.WheelView year, dalriro.wheel.widget.WheelView month, dalriro.wheel.widget.WheelView day) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onChanged(dalriro.wheel.widget.WheelView wheel, String oldValue, String newValue) {
        owner.updateDays(year, month, day);
        wheel.refresh();
        // wheel index 0 stands for the year 1930
        owner.unusedKeyU = String.valueOf(Integer.parseInt(newValue) + 1930);
        // Index 75 gives 2005. Unlike month and day, no zero padding follows.
        owner.headerKey = String.valueOf(owner.unusedKeyU);
        owner.yearText.setText(owner.headerKey);
    }
}
