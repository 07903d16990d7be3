/*
 * Inflates charts_muscle3 and attaches a MuscleTrendChartCard to the card with id card3, calling
 * reload once before returning the view.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MuscleFragment3 extends android.support.v4.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.charts_muscle3,container,false);

        CardView card = (CardView) view.findViewById(R.id.card3);

        // The card is a local, so the fragment cannot reach it again after this method returns.
        MuscleTrendChartCard chart = new MuscleTrendChartCard(card,getContext());
        chart.reload();

        return view;
    }
}
