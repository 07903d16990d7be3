/*
 * Fragment that inflates a layout with two containers and puts one GraphView in each, built from
 * chart configurations made by buildGraph. buildGraph picks one of six hard-coded five-point
 * series by its style number and wraps it, with fixed drawables, in a ChartConfig. addGraphViews
 * asks for styles 4 and 5. When the fragment becomes visible to the user while attached to an
 * activity, it shows a short toast.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class GraphFragment3 extends Fragment{

	/**
	 * Parents for the two graphs; they are looked up in onCreateView and stay null until then.
	 */
	ViewGroup leftContainer;
	ViewGroup rightContainer;

	/* package */View rootView;

	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (container == null) {

			// Without a containing view there is no view hierarchy to create.
			return null;
		}
		// Inflated without attaching, because the fragment framework adds the returned root to the
		// container itself.
		rootView = inflater.inflate(R.layout.graphlayout3, container, false);
		leftContainer = (ViewGroup) rootView.findViewById(R.id.layoutGraphView5);	
		rightContainer = (ViewGroup) rootView.findViewById(R.id.layoutGraphView6);

		// Must come after the two lookups above, since addGraphViews adds a child to each
		// container.
		addGraphViews();

		return rootView;
	}

	public com.jalrelor.lib.core.style.config.ChartConfig buildGraph(int stylenuM) {
		com.jalrelor.lib.core.style.config.ChartConfig config;

		// Five x-axis labels, one for each value in every series below.
		String[] xAxi = new String[] { "1", "2", "3", "4", "5" };
		// The six series differ only in their first value, 10 through 60; style numbers 0 to 5
		// select them in order.
		float[] temperatures =  { 10f, 20f, 50f, 30f, 100f};
		float[] temperatures1 = { 20f, 20f, 50f, 30f, 100f};
		float[] temperatures2 = { 30f, 20f, 50f, 30f, 100f};
		float[] temperatures3 = { 40f, 20f, 50f, 30f, 100f};
		float[] temperatures4 = { 50f, 20f, 50f, 30f, 100f};
		float[] temperatures5 = { 60f, 20f, 50f, 30f, 100f};

		List data = new ArrayList();
		
		// Each branch adds one SliderInfo built from the matching series, the same colour and
		// drawables, and the style number as its last argument; a number outside 0 to 5 leaves
		// data empty.
		if(stylenuM == 0){
		data.add(new com.jalrelor.lib.core.style.config.SliderInfo(
				null,
				0xaa66ff33, 
				temperatures, 
				R.drawable.graph_smile, 
				R.drawable.graph_nomal, 
				R.drawable.graph_angry, 
				R.drawable.graph_smile,
				R.drawable.graph_angry,
				0
				));
		}
		if(stylenuM == 1){
			data.add(new com.jalrelor.lib.core.style.config.SliderInfo(
					null,
					0xaa66ff33, 
					temperatures1, 
					R.drawable.graph_smile, 
					R.drawable.graph_nomal, 
					R.drawable.graph_angry, 
					R.drawable.graph_smile,
					R.drawable.graph_angry,
					1
					));
			}
		if(stylenuM == 2){
			data.add(new com.jalrelor.lib.core.style.config.SliderInfo(
					null,
					0xaa66ff33, 
					temperatures2, 
					R.drawable.graph_smile, 
					R.drawable.graph_nomal, 
					R.drawable.graph_angry, 
					R.drawable.graph_smile,
					R.drawable.graph_angry,
					2
					));
			}
		if(stylenuM == 3){
			data.add(new com.jalrelor.lib.core.style.config.SliderInfo(
					null,
					0xaa66ff33, 
					temperatures3, 
					R.drawable.graph_smile, 
					R.drawable.graph_nomal, 
					R.drawable.graph_angry, 
					R.drawable.graph_smile,
					R.drawable.graph_angry,
					3
					));
			}
		if(stylenuM == 4){
			data.add(new com.jalrelor.lib.core.style.config.SliderInfo(
					null,
					0xaa66ff33, 
					temperatures4, 
					R.drawable.graph_smile, 
					R.drawable.graph_nomal, 
					R.drawable.graph_angry, 
					R.drawable.graph_smile,
					R.drawable.graph_angry,
					4
					));
			}
		if(stylenuM == 5){
			data.add(new com.jalrelor.lib.core.style.config.SliderInfo(
					null,
					0xaa66ff33, 
					temperatures5, 
					R.drawable.graph_smile, 
					R.drawable.graph_nomal, 
					R.drawable.graph_angry, 
					R.drawable.graph_smile,
					R.drawable.graph_angry,
					5
					));
			}
		
		
		// The axis labels and the data list, which holds at most one entry, go into a ChartConfig
		// with fixed numeric settings; a series and a default style are attached afterwards.
		config = new com.jalrelor.lib.core.style.config.ChartConfig(30, 0, 80, 20, 20, 20,120, 40, xAxi, data);
		config.setSeries(new com.jalrelor.lib.core.series.ChartSeries(1, 2000));
		config.setStyle(new com.jalrelor.lib.core.style.ChartStyle());
		
		
		return config;
	}

	public void addGraphViews() {

		// Style 4 gives the left graph, whose series starts at 50, and style 5 the right one,
		// which starts at 60.
		com.jalrelor.lib.core.style.config.ChartConfig data1 = buildGraph(4);
		com.jalrelor.lib.core.style.config.ChartConfig data2 = buildGraph(5);

		leftContainer.addView(new com.jalrelor.lib.core.view.GraphView(getActivity(),
				data1));
		rightContainer.addView(new com.jalrelor.lib.core.view.GraphView(getActivity(),
				data2));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		
		
			// The hint can arrive while no activity is attached; the null check then skips the
			// toast, which needs a context.
			if (isVisibleToUser && getActivity() != null) {
				Toast.makeText(getActivity(), "CCC", Toast.LENGTH_SHORT).show();
			}
		
		
	}



}
