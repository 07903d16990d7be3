/*
 * Creates the charts_bodyfat2 page, wraps its card3 CardView in a WeekFatChartCard using the
 * fragment's context, and reloads it before returning.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WeekFatGraphFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentlayout = (View) inflater.inflate(R.layout.charts_bodyfat2, container, false);

        // The card is kept only locally, so the fragment holds no reference to it.
        WeekFatChartCard weekFatChartCard = new WeekFatChartCard((CardView) fragmentlayout.findViewById(R.id.card3), getContext());
        weekFatChartCard.reload();

        return fragmentlayout;
    }
}
