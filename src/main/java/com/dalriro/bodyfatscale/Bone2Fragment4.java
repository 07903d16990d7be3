/*
 * Inflates charts2_bone1 and attaches a GlueAverageChartCard to its card3, calling reload once
 * during view creation.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Bone2Fragment4 extends android.support.v4.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.charts2_bone1,container,false);

        // The lookup must come after inflation, because card3 exists only in the newly inflated
        // view.
        CardView card4 = (CardView) view.findViewById(R.id.card3);

        GlueAverageChartCard chart4 = new GlueAverageChartCard(card4,getContext());
        chart4.reload();

        return view;
    }
}
