/*
 * Selects the two-hours-after-meal mode on gluecheckactivity. It marks the second check box, sets
 * option1 and option2 to "2", writes the verdict for the current wheel value into purText using
 * the 90 to 140 mg/dl range, and sets mode to "2 hours". WheelChangeListener applies this same
 * range while option1 is "2".
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class PostMealSelectClickListener implements View.OnClickListener {
    final gluecheckactivity activity;

    PostMealSelectClickListener(gluecheckactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkBox1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.gluecheckbox));
        activity.checkBox2.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.gluecheckbox_click));

        activity.option1 = "2";
        activity.option2 = "2";
        // defaultValue must hold an integer string, or parseInt throws. Example: 140 is Normal, 89
        // gets the low warning and 141 the high warning.
        if (Integer.parseInt(activity.defaultValue) >= 90 && Integer.parseInt(activity.defaultValue) <= 140) {
            activity.purText.setText("Normal. Normal blood sugar range is 90 ~ 140 mg/dl. Current figure is within the normal blood sugar range.");
            activity.mode = "2 hours";
        } else if (Integer.parseInt(activity.defaultValue) < 90) {
            activity.purText.setText("Warning. Normal blood sugar range is 90 ~ 140 mg/dl. Current figure is lower than normal range. If the current figure continues or even drops lower, consultation with medical team is strongly advised.");
            activity.mode = "2 hours";
        } else {
            activity.purText.setText("Warning. Normal blood sugar range is 90 ~ 140 mg/dl. Current figure is higher than normal range. If you had taken sugar before the blood sugar test, please do it again after 2 hours. If the current figure continues or even rise higher, consultation with medical team is strongly advised");
            activity.mode = "2 hours";
        }
    }
}
