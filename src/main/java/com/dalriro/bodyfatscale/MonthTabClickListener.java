/*
 * Handles a click on the month tab of the logpage screen. It gives the month button its selected
 * image and the week, year and all buttons their plain images. It then sets graphMode to 2 and
 * puts a new MonthChartFragment into the container.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class MonthTabClickListener implements View.OnClickListener {
        final logpage activity;

    MonthTabClickListener(logpage ma) {
        activity = ma;
    }

    @Override
        public void onClick(View v) {
            activity.week1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week1));
            activity.month1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month2));
            activity.year1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_year1));
            activity.all1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
            // Mode 2 is what the plus listener steps up to 3 and the minus listener steps down to
            // 1.
            activity.graphMode = 2;
            activity.currentFragment = new MonthChartFragment();
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
        }
    }
