/*
 * Selects the fasting mode on gluecheckactivity. It marks the first check box as chosen, sets
 * option1 and option2 to "1", writes a verdict for the current wheel value into purText and sets
 * mode to "Fasting". WheelChangeListener repeats the same verdict whenever the wheel moves while
 * option1 is "1", and SaveGlueClickListener later stores option2 and mode.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class FastingSelectClickListener implements View.OnClickListener {
    final gluecheckactivity activity;

    FastingSelectClickListener(gluecheckactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkBox1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.gluecheckbox_click));
        activity.checkBox2.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.gluecheckbox));

        // option1 decides which range WheelChangeListener applies; option2 is the value saved to
        // the checkglue and checkgluelog columns.
        activity.option1 = "1";
        activity.option2 = "1";
        // defaultValue must parse as an int, or this throws. Values below 70 get the "lower
        // than normal" text.
        if (Integer.parseInt(activity.defaultValue) >= 70 && Integer.parseInt(activity.defaultValue) <= 100) {
            activity.purText.setText("Normal. Normal blood sugar range is 70 ~ 100 mg/dl. Current figure is within the normal blood sugar range.");
            activity.mode = "Fasting";

        } else if (Integer.parseInt(activity.defaultValue) < 70) {
            activity.purText.setText("Warning. Normal blood sugar range is 70 ~ 100 mg/dl. Current figure is lower than normal range. If the current figure continues or even drops lower, consultation with medical team is strongly advised.");
            activity.mode = "Fasting";

        } else {
            // Reached for values above 100, for example 101; 100 itself counts as Normal.
            activity.purText.setText("Warning. Normal blood sugar range is 70 ~ 100 mg/dl. Current figure is higher than normal range. If you had taken sugar before the blood sugar test, please do it again after 2 hours. If the current figure continues or even rise higher, consultation with medical team is strongly advised.");
            activity.mode = "Fasting";

        }
    }
}
