/*
 * Inflates charts_bone1 and attaches a BoneChartCard to the card with id card3, calling reload
 * once before returning the view.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BoneMassGraphFragment extends android.support.v4.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.charts_bone1,container,false);


        // The lookup must come after inflation, because card3 exists only in the view inflated
        // just above.
        CardView card = (CardView) view.findViewById(R.id.card3);

        BoneChartCard chart = new BoneChartCard(card,getContext());
        chart.reload();

        return view;
    }
}
