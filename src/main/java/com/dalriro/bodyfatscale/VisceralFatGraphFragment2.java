/*
 * Inflates charts_2bodyfat2, wraps its card3 CardView in a VisceralFatChartCard2 with the
 * fragment's context, and reloads it before handing back the view.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class VisceralFatGraphFragment2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentlayout = (View) inflater.inflate(R.layout.charts_2bodyfat2, container, false);

        // A new card is made on each onCreateView, so reloads follow view recreation.
        VisceralFatChartCard2 visceralFatChartCard2 = new VisceralFatChartCard2((CardView) fragmentlayout.findViewById(R.id.card3), getContext());
        visceralFatChartCard2.reload();

        return fragmentlayout;
    }
}
