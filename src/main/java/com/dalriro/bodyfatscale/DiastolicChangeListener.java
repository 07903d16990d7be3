/*
 * Handles a turn of the diastolic wheel on the blood-pressure screen. It stores the new and
 * previous values on the owning activity and shows the new one. It then reclassifies both
 * readings: systolic is Normal from 90 to 120 inclusive and diastolic from 60 to 80 inclusive,
 * with anything outside marked Warning. The save listener later writes these statuses to the log
 * table, and the advice text shows the normal message only when both readings are in range.
 */
package com.dalriro.bodyfatscale;

class DiastolicChangeListener implements dalriro.wheel.widget.OnWheelChangedListener {
    final messcheckactivity owner;

    DiastolicChangeListener(messcheckactivity owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(dalriro.wheel.widget.WheelView wheel, String oldValue, String newValue) {
        if (!owner.systolicScrolling) {

        }
        wheel.refresh();
        // The wheel passes its value as text. It is kept as a string and parsed again at each
        // range check below.
        owner.diastolic = String.valueOf(newValue);
        owner.oldDiastolic = String.valueOf(oldValue);
        owner.diastolicText.setText(owner.diastolic);

        // Systolic is reclassified here too, so both statuses reflect the current pair of values
        // whichever wheel moved last.
        if (Integer.parseInt(owner.systolic) >= 90 && Integer.parseInt(owner.systolic) <= 120) {
            owner.systolicStatus = "Normal";
        }
        if (Integer.parseInt(owner.systolic) < 90 || Integer.parseInt(owner.systolic) > 120) {
            owner.systolicStatus = "Warning";
        }

        if (Integer.parseInt(owner.diastolic) >= 60 && Integer.parseInt(owner.diastolic) <= 80) {
            owner.diastolicStatus = "Normal";
        }
        if (Integer.parseInt(owner.diastolic) < 60 || Integer.parseInt(owner.diastolic) > 80) {
            owner.diastolicStatus = "Warning";
        }

        //Update TextView Advice
        if ((Integer.parseInt(owner.systolic) >= 90 && Integer.parseInt(owner.systolic) <= 120) && (Integer.parseInt(owner.diastolic) >= 60 && Integer.parseInt(owner.diastolic) <= 80)) {
            // Reached only when both values are in range, for example the starting pair of 110
            // over 70.
            owner.adviceText.setText("Normal. Normal blood pressure ranges are below 90 ~ 120 mmHg for systolic blood pressure, and below 60 ~ 80 mmHg for diastolic blood pressure. Current figure is within the normal blood pressure range.");
        } else {
            // Any single reading out of range lands here: 110 over 85 shows the warning because 85
            // exceeds 80, even though 110 is normal.
            owner.adviceText.setText("Warning. Normal blood pressure ranges are below 90 ~ 120 mmHg for systolic blood pressure, and below 60 ~ 80 mmHg for diastolic blood pressure. Current figure is off the normal range. If you had exercised, smoked, or drank before the measure, please try it again after a certain period of time. If the current figure continues, consultation with medical team is strongly advised.");
        }
    }
}
