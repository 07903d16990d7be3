/*
 * Keeps the owner's day label in step with a date wheel change. It first lets the owner reconcile
 * the year, month and day wheels through updateDays, then redraws the changed wheel. Last, it
 * turns the wheel's zero-based value into a two-digit day string and shows it.
 */
package com.dalriro.bodyfatscale;

class DayChangeListener implements dalriro.wheel.widget.OnWheelChangedListener {
    final namefirst owner;
    final dalriro.wheel.widget.WheelView year;
    final dalriro.wheel.widget.WheelView month;
    final dalriro.wheel.widget.WheelView day;

    DayChangeListener(namefirst owner, dalriro.wheel.widget.WheelView year, dalriro.wheel.widget.WheelView month, dalriro.wheel.widget.WheelView day) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onChanged(dalriro.wheel.widget.WheelView wheel, String oldValue, String newValue) {
        owner.updateDays(year, month, day);
        wheel.refresh();
        // The wheel value is zero-based, so index 4 becomes day 5; the check below pads it to
        // "05".
        owner.unusedKeyW = String.valueOf(Integer.parseInt(newValue) + 1);
        owner.noteKey = String.valueOf(owner.unusedKeyW);
        if (Integer.parseInt(owner.unusedKeyW) < 10) {
            owner.noteKey = "0" + owner.noteKey;
        }
        owner.dayText.setText(owner.noteKey);
    }
}
