/*
 * Inflates charts2_bone1 and attaches a DayMessageChartCard to its card3, calling reload once
 * before the view is returned.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Bone2Fragment6 extends android.support.v4.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.charts2_bone1,container,false);


        CardView card = (CardView) view.findViewById(R.id.card3);

        // The card lives only in this method, and the fragment keeps no reference to it.
        DayMessageChartCard chart = new DayMessageChartCard(card,getContext());
        chart.reload();

        return view;
    }
}
