/*
 * Inflates charts_bodyage4 and fills its card3 CardView with a YearQuartileChartCard built from
 * the fragment's context, reloading the card before returning.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YearQuartileGraphFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentlayout = (View) inflater.inflate(R.layout.charts_bodyage4, container, false);

        // The local variable has the same name as its class, which is legal here because the
        // variable is used only for the reload call.
        YearQuartileChartCard YearQuartileChartCard = new YearQuartileChartCard((CardView) fragmentlayout.findViewById(R.id.card3), getContext());
        YearQuartileChartCard.reload();

        return fragmentlayout;
    }
}
