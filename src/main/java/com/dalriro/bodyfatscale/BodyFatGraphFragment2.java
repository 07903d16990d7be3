/*
 * Inflates charts2_bone1 and fills its card3 CardView by creating a BodyFatChartCard5 on it and
 * reloading it each time the view is created.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BodyFatGraphFragment2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentlayout = (View) inflater.inflate(R.layout.charts2_bone1, container, false);

        // The cast requires card3 in this layout to be a CardView, or creation fails.
        BodyFatChartCard5 bodyFatChartCard = new BodyFatChartCard5((CardView) fragmentlayout.findViewById(R.id.card3), getContext());
        bodyFatChartCard.reload();

        return fragmentlayout;
    }
}
