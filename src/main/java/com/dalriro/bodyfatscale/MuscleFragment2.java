/*
 * Inflates charts_muscle2 and attaches a MuscleWeekChartCard to the card with id card3, calling
 * reload once before returning the view.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MuscleFragment2 extends android.support.v4.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.charts_muscle2,container,false);

        CardView card = (CardView) view.findViewById(R.id.card3);

        MuscleWeekChartCard chart = new MuscleWeekChartCard(card,getContext());
        chart.reload();

        return view;
    }
}
