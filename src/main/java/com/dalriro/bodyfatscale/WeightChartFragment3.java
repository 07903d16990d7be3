/*
 * Fragment that inflates charts_weight3 and hands its card3 CardView to WeightChart3Card, which is
 * reloaded at once.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WeightChartFragment3 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.charts_weight3, container, false);
        // The helper is a local, so reload runs here before the view goes back to the caller.
        WeightChart3Card wcc = new WeightChart3Card((CardView) view.findViewById(R.id.card3), getContext());
        wcc.reload();
        return view;
    }

}
