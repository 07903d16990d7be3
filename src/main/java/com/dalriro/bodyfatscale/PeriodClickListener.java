/*
 * Switches the graph screen to its all-period view when tapped: three period buttons take their
 * graph_*1 drawables, the all button takes graph_all2, period becomes 0 and the graph redraws.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class PeriodClickListener implements View.OnClickListener {
    final ok_graphadaptersampleactivity activity;

    PeriodClickListener(ok_graphadaptersampleactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.weekButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week1));
        activity.monthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
        activity.fourMonthButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_fourmonth1));
        activity.allButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all2));
        // Set before showSelectedGraph so the redraw runs with period 0.
        activity.period = 0;
        activity.showSelectedGraph();
    }
}
