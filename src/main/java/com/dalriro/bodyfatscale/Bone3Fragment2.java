/*
 * Inflates charts3_bone1 and attaches a HalfYearChartCard to its card3, calling reload once before
 * the view is returned.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Bone3Fragment2 extends android.support.v4.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.charts3_bone1,container,false);


        CardView card2 = (CardView) view.findViewById(R.id.card3);

        // The card is a local, and the fragment keeps no reference to it after returning.
        HalfYearChartCard chart2 = new HalfYearChartCard(card2,getContext());
        chart2.reload();

        return view;
    }
}
