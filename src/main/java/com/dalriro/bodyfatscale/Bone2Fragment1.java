/*
 * Inflates charts2_bone1 and attaches a ShortTermGlueChartCard to its card3, calling reload once
 * as the view is created.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Bone2Fragment1 extends android.support.v4.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The other Bone2 fragments inflate this same layout; only the card class placed in card3
        // differs.
        View view = inflater.inflate(R.layout.charts2_bone1,container,false);

        CardView card = (CardView) view.findViewById(R.id.card3);

        ShortTermGlueChartCard chart = new ShortTermGlueChartCard(card,getContext());
        chart.reload();

        return view;
    }
}
