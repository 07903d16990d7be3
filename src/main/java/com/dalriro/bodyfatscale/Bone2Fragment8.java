/*
 * Inflates charts2_bone1 and attaches a BodyFatQuartileCard to its card3, calling reload once
 * before the view is returned.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Bone2Fragment8 extends android.support.v4.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.charts2_bone1,container,false);


        CardView card = (CardView) view.findViewById(R.id.card3);

        BodyFatQuartileCard chart = new BodyFatQuartileCard(card,getContext());
        chart.reload();

        return view;
    }
}
