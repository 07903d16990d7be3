/*
 * Handles raw touches on the plus button of the logpage graph screen. A press shows the pressed
 * image, and a move or a release restores the normal one. A release also steps graphMode one place
 * up. graphMode is state shared with the tab click listeners and the minus listener. The code uses
 * mode 1 with GraphFragment, mode 2 with MonthChartFragment and mode 3 with YearChartFragment, and
 * the all tab sets mode 0. Each step redraws the four tab buttons so that only the tab for the new
 * mode shows its selected image, then replaces the container's fragment.
 */
package com.dalriro.bodyfatscale;

import android.view.MotionEvent;
import android.view.View;

class PlusButtonTouchListener implements View.OnTouchListener {

    final logpage activity;

    PlusButtonTouchListener(logpage ma) {
        activity = ma;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {


            activity.plusButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_plus2));
        }
        // Any move restores the normal image, so after a drag the button no longer looks pressed,
        // but the release still steps the mode.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            activity.plusButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_plus));
        }


        if (event.getAction() == MotionEvent.ACTION_UP) {

            activity.plusButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_plus));

            // Stepping up works like this: 0 goes to 1, 1 goes to 2, 2 goes to 3 and 3 stays 3.
            // For example, graphMode 1 becomes 2 with MonthChartFragment shown.
            switch (activity.graphMode) {
                // From mode 0 the step lands on mode 1, the same result the minus listener gives
                // from 0.
                case 0:

                    activity.week1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
                    activity.month1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
                    activity.year1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_year1));
                    activity.all1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
                    activity.graphMode = 1;
                    activity.currentFragment = new GraphFragment();
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
                    break;
                case 1:
                    activity.week1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week1));
                    activity.month1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month2));
                    activity.year1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_year1));
                    activity.all1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
                    activity.graphMode = 2;
                    activity.currentFragment = new MonthChartFragment();
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
                    break;
                case 2:
                    activity.week1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week1));
                    activity.month1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
                    activity.year1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_year2));
                    activity.all1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
                    activity.graphMode = 3;
                    activity.currentFragment = new YearChartFragment();
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
                    break;
                // Mode 3 is the ceiling, so it stays 3, but a new YearChartFragment is still
                // committed.
                case 3:
                    activity.week1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week1));
                    activity.month1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
                    activity.year1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_year2));
                    activity.all1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
                    activity.graphMode = 3;
                    activity.currentFragment = new YearChartFragment();
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
                    break;
                // Any other graphMode changes nothing beyond restoring the button image.
                default:
                    break;
            }

        }
        // Returning true consumes every event, so this listener receives the whole gesture and the
        // view's own touch handling does not run.
        return true;
    }
}
