/*
 * Inflates charts_bone4 and attaches a BoneChartCard2 to the card with id card3, calling reload
 * once before returning the view.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BoneFragment4 extends android.support.v4.app.Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.charts_bone4,container,false);

        CardView card = (CardView) view.findViewById(R.id.card3);

        BoneChartCard2 chart = new BoneChartCard2(card,getContext());
        chart.reload();

        return view;
    }
}
