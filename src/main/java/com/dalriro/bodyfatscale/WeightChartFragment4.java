/*
 * Fragment that inflates charts_weight4 and hands its card3 CardView to WeightChart4Card, which is
 * reloaded at once.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WeightChartFragment4 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.charts_weight4, container, false);
        // The card is looked up in the view just inflated, since the fragment's own view is not
        // set yet.
        WeightChart4Card wcc = new WeightChart4Card((CardView) view.findViewById(R.id.card3), getContext());
        wcc.reload();
        return view;
    }

}
