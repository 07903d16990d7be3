/*
 * Builds the charts_bodyage2 page, hands its card3 CardView and the fragment's context to a
 * MonthBarChartCard, and triggers its first load before the view is returned.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Page showing a MonthBarChartCard inside the card3 view of charts_bodyage2.
 */
public class BodyAgeGraphFragment2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentlayout = (View) inflater.inflate(R.layout.charts_bodyage2, container, false);

        MonthBarChartCard bodyAgeChartCard2 = new MonthBarChartCard((CardView) fragmentlayout.findViewById(R.id.card3), getContext());
        // Loads the chart once per view creation, so a recreated view gets a fresh card and
        // reload.
        bodyAgeChartCard2.reload();

        return fragmentlayout;
    }
}
