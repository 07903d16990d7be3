/*
 * Builds its view on each onCreateView and hands the card to a chart helper; it keeps no reference
 * to either afterwards.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the first weight chart, filling card3 of the charts_weight1 layout through
 * WeightChartCard.
 */
public class WeightChartFragment1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.charts_weight1, container, false);
        WeightChartCard wcc = new WeightChartCard((CardView) view.findViewById(R.id.card3), getContext());
        // The helper is only kept as a local, so reload is called here, before the view is
        // returned.
        wcc.reload();
        return view;
    }

}
