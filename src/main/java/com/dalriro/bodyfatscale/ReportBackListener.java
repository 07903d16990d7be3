/*
 * Click handler that closes the report activity it holds by calling finish.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class ReportBackListener implements View.OnClickListener {

    final report activity;

    ReportBackListener(report activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
