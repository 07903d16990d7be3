/*
 * Inflates graphlayout2 and adds GraphViews for styles 2 and 3 to its two containers. A
 * GraphFragment3 instance is used only to build the graphs and is not added to any fragment
 * manager here.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrelor.lib.core.view.GraphView;

/**
 * Pager page showing the graphs of styles 2 and 3 side by side, built as GraphFragment3 builds
 * its own.
 */
public class GraphFragment2 extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without a container there is nowhere to show the page, so no view is made.
		if (container == null) {
			return null;
		}
		View rootView = inflater.inflate(R.layout.graphlayout2, container, false);
		GraphFragment3 builder = new GraphFragment3();
		((ViewGroup) rootView.findViewById(R.id.layoutGraphView3)).addView(new GraphView(getActivity(), builder.buildGraph(2)));
		((ViewGroup) rootView.findViewById(R.id.layoutGraphView4)).addView(new GraphView(getActivity(), builder.buildGraph(3)));
		return rootView;
	}
}
