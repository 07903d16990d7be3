/*
 * Inflates charts2_bone1 and attaches a BodyFatChartCard3 to the card with id card3, calling
 * reload once before returning the view.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Bone2Fragment3 extends android.support.v4.app.Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.charts2_bone1,container,false);

        CardView card3 = (CardView) view.findViewById(R.id.card3);

        // The card is a local, so the fragment cannot reach it again once this method returns.
        BodyFatChartCard3 chart3 = new BodyFatChartCard3(card3,getContext());
        chart3.reload();

        return view;
    }

}
