/*
 * Handles raw touches on the minus button of the logpage graph screen. A press shows the pressed
 * image, and a move or a release restores the normal one. A release also steps graphMode one place
 * down. graphMode is state shared with the tab click listeners and the plus listener. The code
 * uses mode 1 with GraphFragment, mode 2 with MonthChartFragment and mode 3 with
 * YearChartFragment, and the all tab sets mode 0. Each step redraws the four tab buttons so that
 * only the tab for the new mode shows its selected image, then replaces the container's fragment.
 */
package com.dalriro.bodyfatscale;

import android.view.MotionEvent;
import android.view.View;

class MinusButtonTouchListener implements View.OnTouchListener {

    final logpage activity;

    MinusButtonTouchListener(logpage ma) {
        activity = ma;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {


            activity.minusButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_minus2));
        }
        // Any move restores the normal image, so after a drag the button no longer looks pressed,
        // but the release still steps the mode.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            activity.minusButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_minus));
        }


        if (event.getAction() == MotionEvent.ACTION_UP) {

            activity.minusButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_minus));

            // Stepping down works like this: 0 goes to 1, 1 stays 1, 2 goes to 1 and 3 goes to 2.
            // For example, graphMode 3 becomes 2 with MonthChartFragment shown.
            switch (activity.graphMode) {
                // From mode 0 the step lands on mode 1, not on a lower value.
                case 0:

                    activity.week1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
                    activity.month1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
                    activity.year1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_year1));
                    activity.all1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
                    activity.graphMode = 1;
                    activity.currentFragment = new GraphFragment();
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
                    break;
                // Mode 1 is the floor, so it stays 1, but a new GraphFragment is still committed.
                case 1:
                    activity.week1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
                    activity.month1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
                    activity.year1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_year1));
                    activity.all1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
                    activity.graphMode = 1;
                    activity.currentFragment = new GraphFragment();
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
                    break;
                case 2:
                    activity.week1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week2));
                    activity.month1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month1));
                    activity.year1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_year1));
                    activity.all1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
                    activity.graphMode = 1;
                    activity.currentFragment = new GraphFragment();
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.currentFragment).commit();
                    break;
                case 3:
                    activity.week1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_week1));
                    activity.month1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_month2));
                    activity.year1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_year1));
                    activity.all1Button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.graph_all1));
                    activity.graphMode = 2;
                    activity.currentFragment = new MonthChartFragment();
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
