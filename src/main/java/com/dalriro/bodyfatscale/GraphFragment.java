/*
 * Builds the charts2 page, puts a BodyFatBarChart on its card3 CardView with the fragment's
 * context, reloads it, and returns the page view.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GraphFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view.
        View fragmentlayout = (View) inflater.inflate(R.layout.charts2, container, false);

        BodyFatBarChart bodyFatBarChart = new BodyFatBarChart((CardView) fragmentlayout.findViewById(R.id.card3), getContext());
        bodyFatBarChart.reload();

        return fragmentlayout;
    }
}
