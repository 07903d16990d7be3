package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The diastolic history page: the quartile card on the shared charts2_bone1 layout.
 */
public class DiastolicFragment4 extends android.support.v4.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.charts2_bone1,container,false);
        CardView card = (CardView) view.findViewById(R.id.card3);

        DiastolicQuartileCard chart = new DiastolicQuartileCard(card,getContext());
        chart.reload();

        return view;
    }
}
