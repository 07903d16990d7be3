/*
 * Click handler that finishes the excercise_informationactivity it holds, closing that screen
 * whenever its view is tapped.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class ExerciseCloseClickListener implements View.OnClickListener {
    final excercise_informationactivity activity;

    ExerciseCloseClickListener(excercise_informationactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
