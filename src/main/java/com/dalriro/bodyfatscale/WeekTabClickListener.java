/*
 * Handles a click on the week tab of the logpage screen. It gives the week button its selected
 * image and the month, year and all buttons their plain images. It then sets graphMode to 1 and
 * puts a new GraphFragment into the container.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class WeekTabClickListener implements View.OnClickListener {
    final logpage activity;

    WeekTabClickListener(logpage ma) {
        activity = ma;
    }

    @Override
        public void onClick(View v) {

            activity.week1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
            activity.month1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
            activity.year1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_year1));
            activity.all1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
            // Mode 1 is what the plus listener steps up to 2 and the minus listener keeps at 1.
            activity.graphMode = 1;
            activity.currentFragment = new GraphFragment();
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
        }
    }
