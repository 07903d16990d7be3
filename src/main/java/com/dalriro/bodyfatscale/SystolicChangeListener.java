/*
 * Handles a turn of the systolic wheel on the blood-pressure screen. It saves the new and previous
 * values on the owning activity, shows the new one, and reclassifies both readings. Systolic 90 to
 * 120 and diastolic 60 to 80, bounds included, count as Normal, and anything else counts as
 * Warning. These statuses feed the save listener, and the advice text switches to the warning
 * message as soon as either reading leaves its range.
 */
package com.dalriro.bodyfatscale;

class SystolicChangeListener implements dalriro.wheel.widget.OnWheelChangedListener {
    final messcheckactivity owner;

    SystolicChangeListener(messcheckactivity owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(dalriro.wheel.widget.WheelView wheel, String oldValue, String newValue) {
        if (!owner.systolicScrolling) {

        }
        wheel.refresh();
        // Kept as a string, as the wheel delivers it; each range check below parses it again.
        owner.systolic = String.valueOf(newValue);
        owner.oldSystolic = String.valueOf(oldValue);
        owner.systolicText.setText(owner.systolic);

        if (Integer.parseInt(owner.systolic) >= 90 && Integer.parseInt(owner.systolic) <= 120) {
            owner.systolicStatus = "Normal";
        }
        if (Integer.parseInt(owner.systolic) < 90 || Integer.parseInt(owner.systolic) > 120) {
            owner.systolicStatus = "Warning";
        }

        // Diastolic is re-evaluated as well, so both statuses always describe the current pair.
        if (Integer.parseInt(owner.diastolic) >= 60 && Integer.parseInt(owner.diastolic) <= 80) {
            owner.diastolicStatus = "Normal";
        }
        if (Integer.parseInt(owner.diastolic) < 60 || Integer.parseInt(owner.diastolic) > 80) {
            owner.diastolicStatus = "Warning";
        }

        //Update TextView Advice
        if ((Integer.parseInt(owner.systolic) >= 90 && Integer.parseInt(owner.systolic) <= 120) && (Integer.parseInt(owner.diastolic) >= 60 && Integer.parseInt(owner.diastolic) <= 80)) {
            // Shown only when both readings pass: 120 over 80 still qualifies, since both bounds
            // are inclusive.
            owner.adviceText.setText("Normal. Normal blood pressure ranges are below 90 ~ 120 mmHg for systolic blood pressure, and below 60 ~ 80 mmHg for diastolic blood pressure. Current figure is within the normal blood pressure range.");
        } else {
            // For example, 121 over 70 reaches this branch because 121 is above 120.
            owner.adviceText.setText("Warning. Normal blood pressure ranges are below 90 ~ 120 mmHg for systolic blood pressure, and below 60 ~ 80 mmHg for diastolic blood pressure. Current figure is off the normal range. If you had exercised, smoked, or drank before the measure, please try it again after a certain period of time. If the current figure continues, consultation with medical team is strongly advised.");
        }
    }
}
