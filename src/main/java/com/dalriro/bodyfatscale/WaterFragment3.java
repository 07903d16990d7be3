/*
 * Inflates charts_water3 and attaches a WaterMonthChartHolder to the card with id card3, calling
 * reload once before returning the view.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WaterFragment3 extends android.support.v4.app.Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.charts_water3,container,false);



        CardView card = (CardView) view.findViewById(R.id.card3);

        // The holder lives only in this method, and the fragment keeps no reference to it.
        WaterMonthChartHolder chart = new WaterMonthChartHolder(card,getContext());
        chart.reload();

        return view;
    }
}
