/*
 * Keeps the owner's month label in step with a date wheel change. It lets the owner reconcile the
 * three date wheels through updateDays, redraws the changed wheel, and converts the wheel's
 * zero-based value into a two-digit month that is shown in monthText.
 */
package com.dalriro.bodyfatscale;

class MonthChangeListener implements dalriro.wheel.widget.OnWheelChangedListener {
    final namefirst owner;
    final dalriro.wheel.widget.WheelView year;
    final dalriro.wheel.widget.WheelView month;
    final dalriro.wheel.widget.WheelView day;

    MonthChangeListener(namefirst owner, dalriro.wheel.widget.WheelView year, dalriro.wheel.widget.WheelView month, dalriro.wheel.widget.WheelView day) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onChanged(dalriro.wheel.widget.WheelView wheel, String oldValue, String newValue) {
        owner.updateDays(year, month, day);
        wheel.refresh();
        // Adding one maps the zero-based index to a month number: index 8 gives 9, which the
        // padding below turns into "09".
        owner.unusedKeyV = String.valueOf(Integer.parseInt(newValue) + 1);
        owner.footerKey = String.valueOf(owner.unusedKeyV);

        if (Integer.parseInt(owner.unusedKeyV) < 10) {
            owner.footerKey = "0" + owner.footerKey;
        }

        owner.monthText.setText(owner.footerKey);
    }
}
