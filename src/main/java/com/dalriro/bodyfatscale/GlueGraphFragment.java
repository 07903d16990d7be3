/*
 * Inflates charts2_bone1 and fills its card3 CardView by creating a GlueChartCard on it with the
 * fragment's context and reloading it.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GlueGraphFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentlayout = (View) inflater.inflate(R.layout.charts2_bone1, container, false);

        GlueChartCard glueChartCard = new GlueChartCard((CardView) fragmentlayout.findViewById(R.id.card3), getContext());
        // The reload runs on each view creation, so every recreated page loads anew.
        glueChartCard.reload();

        return fragmentlayout;
    }
}
