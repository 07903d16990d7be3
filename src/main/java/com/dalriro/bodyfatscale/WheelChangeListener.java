/*
 * Reacts to each change of gluecheckactivity's value wheel. It redraws the wheel, stores the new
 * value in defaultValue and the old one in label, and shows the value in tallValueText. It then
 * recomputes the purText verdict and mode for whichever meal mode option1 holds: 70 to 100 mg/dl
 * for "1" (fasting) and 90 to 140 for "2" (two hours after a meal). These match the two select
 * listeners, so the verdict stays current as the user scrolls.
 */
package com.dalriro.bodyfatscale;

import dalriro.wheel.widget.OnWheelChangedListener;
import dalriro.wheel.widget.WheelView;

class WheelChangeListener implements OnWheelChangedListener {
    final gluecheckactivity activity;

    WheelChangeListener(gluecheckactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, String oldValue, String newValue) {
        if (!activity.dirty) {
        }


        wheel.refresh();


        // defaultValue is what SaveGlueClickListener stores in the glue column, so the last wheel
        // value is the one saved.
        activity.defaultValue = String.valueOf(newValue);
        activity.label = String.valueOf(oldValue);


        activity.tallValueText.setText(activity.defaultValue);
        // option1 must be non-null here. When it is neither "1" nor "2", only the value text
        // updates, and purText and mode keep their old content.
        if (activity.option1.equals("1")) {
            if (Integer.parseInt(activity.defaultValue) >= 70 && Integer.parseInt(activity.defaultValue) <= 100) {
                activity.purText.setText("Normal. Normal blood sugar range is 70 ~ 100 mg/dl. Current figure is within the normal blood sugar range.");
                activity.mode = "Fasting";
            } else if (Integer.parseInt(activity.defaultValue) < 70) {
                activity.purText.setText("Warning. Normal blood sugar range is 70 ~ 100 mg/dl. Current figure is lower than normal range. If the current figure continues or even drops lower, consultation with medical team is strongly advised.");
                activity.mode = "Fasting";
            } else {
                activity.purText.setText("Warning. Normal blood sugar range is 70 ~ 100 mg/dl. Current figure is higher than normal range. If you had taken sugar before the blood sugar test, please do it again after 2 hours. If the current figure continues or even rise higher, consultation with medical team is strongly advised.");
                activity.mode = "Fasting";
            }
        }

        if (activity.option1.equals("2")) {
            // Example: 85 is Normal under fasting but gets the low warning here, since this range
            // starts at 90.
            if (Integer.parseInt(activity.defaultValue) >= 90 && Integer.parseInt(activity.defaultValue) <= 140) {
                activity.purText.setText("Normal. Normal blood sugar range is 90 ~ 140 mg/dl. Current figure is within the normal blood sugar range.");
                activity.mode = "2 hours";
            } else if (Integer.parseInt(activity.defaultValue) < 90) {
                activity.purText.setText("Warning. Normal blood sugar range is 90 ~ 140 mg/dl. Current figure is lower than normal range. If the current figure continues or even drops lower, consultation with medical team is strongly advised.");
                activity.mode = "2 hours";
            } else {
                activity.purText.setText("Warning. Normal blood sugar range is 90 ~ 140 mg/dl. Current figure is higher than normal range. If you had taken sugar before the blood sugar test, please do it again after 2 hours. If the current figure continues or even rise higher, consultation with medical team is strongly advised.");
                activity.mode = "2 hours";
            }
        }


    }
}
