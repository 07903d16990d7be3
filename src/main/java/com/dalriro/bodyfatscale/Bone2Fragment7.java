/*
 * Inflates charts2_bone1 and attaches a BodyFatTrendCard to its card3, calling reload once before
 * the view is returned.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Bone2Fragment7 extends android.support.v4.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.charts2_bone1,container,false);


        // The lookup must follow inflation, because card3 exists only in the view inflated just
        // above.
        CardView card = (CardView) view.findViewById(R.id.card3);

        BodyFatTrendCard chart = new BodyFatTrendCard(card,getContext());
        chart.reload();

        return view;
    }
}
