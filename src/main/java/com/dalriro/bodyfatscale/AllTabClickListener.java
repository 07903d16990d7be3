/*
 * Handles a click on the all tab of the logpage screen. It gives the all button its selected image
 * and the week, month and year buttons their plain images. It then sets graphMode to 0 and puts a
 * new GraphFragment into the container.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class AllTabClickListener implements View.OnClickListener {
        final logpage activity;

    AllTabClickListener(logpage ma) {
        activity = ma;
    }

    @Override
        public void onClick(View v) {
            activity.week1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week1));
            activity.month1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
            activity.year1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_year1));
            activity.all1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all2));
            // Mode 0 is read later by the plus and minus touch listeners, and from 0 either of
            // them moves to mode 1.
            activity.graphMode = 0;
            activity.currentFragment = new GraphFragment();
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
        }
    }
