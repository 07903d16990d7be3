/*
 * Inflates charts_bodyage1 and, despite the class name, shows a YearBarChartCard on its card3
 * CardView, reloading it each time the view is created.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Page showing a YearBarChartCard inside the card3 view of charts_bodyage1.
 */
public class WeekGraphFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentlayout = (View) inflater.inflate(R.layout.charts_bodyage1, container, false);

        // The cast requires card3 in charts_bodyage1 to be a CardView.
        YearBarChartCard weekChartCard = new YearBarChartCard((CardView) fragmentlayout.findViewById(R.id.card3), getContext());
        weekChartCard.reload();

        return fragmentlayout;
    }
}
