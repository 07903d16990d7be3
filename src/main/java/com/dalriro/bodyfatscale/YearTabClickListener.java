/*
 * Handles a click on the year tab of the logpage screen. It gives the year button its selected
 * image and the week, month and all buttons their plain images. It then sets graphMode to 3 and
 * puts a new YearChartFragment into the container.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class YearTabClickListener implements View.OnClickListener {
        final logpage activity;

    YearTabClickListener(logpage ma) {
        activity = ma;
    }

    @Override
        public void onClick(View v) {
            activity.week1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week1));
            activity.month1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
            activity.year1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_year2));
            activity.all1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
            // Mode 3 is what the plus listener keeps at 3 and the minus listener steps down to 2.
            activity.graphMode = 3;
            activity.currentFragment = new YearChartFragment();
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
        }
    }
