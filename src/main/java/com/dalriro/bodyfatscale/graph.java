/*
 * Shows six charts stacked in the graph layout. onCreate sets up the toolbar, the back button and
 * the six container layouts. populateGraphViews then asks buildChart for one ChartConfig per index
 * 0 to 5 and adds a GraphView for each to the matching container. An app indexing client is built
 * in onCreate, connected and started in onStart, then ended and disconnected in onStop.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrelor.lib.core.series.ChartSeries;
import com.jalrelor.lib.core.style.ChartStyle;
import com.jalrelor.lib.core.style.config.ChartConfig;
import com.jalrelor.lib.core.style.config.SliderInfo;
import com.jalrelor.lib.core.view.GraphView;

import java.util.ArrayList;
import java.util.List;

public class graph extends android.support.v7.app.AppCompatActivity {

	// App indexing client
	private com.google.android.gms.common.api.GoogleApiClient apiClient;

	/**
	 * Containers found in onCreate; populateGraphViews adds one chart to each, so they must be
	 * assigned first.
	 */
	private LinearLayout graphLayout1,graphLayout2,graphLayout3,graphLayout4,graphLayout5,graphLayout6;

	ImageView backButton;

	
	
	/**
	 * Builds a chart config whose single slider data set is chosen by grapIndex; index 3, for
	 * example, uses topValueList3, which starts at 40. An index outside 0 to 5 adds no slider and
	 * leaves the list empty.
	 */
	private ChartConfig buildChart(int grapIndex){
		
		// Five bottom labels pair with the five values in each array; the arrays differ only in
		// their first value, 10 up to 60.
		String[] bottomTextList = { "1", "2","3", "4", "5"};
		float[] topValueList0 = { 10, 20,50, 30,100};
		float[] topValueList1 = { 20, 20,50, 30,100};
		float[] topValueList2 = { 30, 20,50, 30,100};
		float[] topValueList3 = { 40, 20,50, 30,100};
		float[] topValueList4 = { 50, 20,50, 30,100};
		float[] topValueList5 = { 60, 20,50, 30,100};

		List<SliderInfo> sliderInfoList = new ArrayList<SliderInfo>();
		
		if(grapIndex == 0){
		sliderInfoList.add(new SliderInfo(null, 0xaa66ff33, topValueList0,R.drawable.graph_smile, R.drawable.graph_nomal, R.drawable.graph_angry,R.drawable.graph_smile,R.drawable.graph_angry, 0));
		}
		if(grapIndex == 1){
			sliderInfoList.add(new SliderInfo(null, 0xaa66ff33, topValueList1,R.drawable.graph_smile, R.drawable.graph_nomal, R.drawable.graph_angry,R.drawable.graph_smile,R.drawable.graph_angry, 1));
			}
		if(grapIndex == 2){
			sliderInfoList.add(new SliderInfo(null, 0xaa66ff33, topValueList2,R.drawable.graph_smile, R.drawable.graph_nomal, R.drawable.graph_angry,R.drawable.graph_smile,R.drawable.graph_angry, 2));
			}
		if(grapIndex == 3){
			sliderInfoList.add(new SliderInfo(null, 0xaa66ff33, topValueList3,R.drawable.graph_smile, R.drawable.graph_nomal, R.drawable.graph_angry,R.drawable.graph_smile,R.drawable.graph_angry, 3));
			}
		if(grapIndex == 4){
			sliderInfoList.add(new SliderInfo(null, 0xaa66ff33, topValueList4,R.drawable.graph_smile, R.drawable.graph_nomal, R.drawable.graph_angry,R.drawable.graph_smile,R.drawable.graph_angry, 4));
			}
		if(grapIndex == 5){
			sliderInfoList.add(new SliderInfo(null, 0xaa66ff33, topValueList5,R.drawable.graph_smile, R.drawable.graph_nomal, R.drawable.graph_angry,R.drawable.graph_smile,R.drawable.graph_angry, 5));
			}

		ChartConfig chartConfig = new ChartConfig(30, 0, 80, 20, 20, 20, 120, 40, bottomTextList, sliderInfoList);

		ChartSeries   chartSeries= new ChartSeries(1, 2000);
		chartConfig.setSeries(chartSeries);

		ChartStyle style = new ChartStyle();
		chartConfig.setStyle(style);
		
		return chartConfig;
	}
	
	/**
	 * Charts are built in index order, so graphLayout n+1 shows buildChart(n); e.g. graphLayout1
	 * gets index 0.
	 */
	private void populateGraphViews(){
		ChartConfig chartConfig0 = buildChart(0);
		ChartConfig chartConfig1 = buildChart(1);
		ChartConfig chartConfig2 = buildChart(2);
		ChartConfig chartConfig3 = buildChart(3);
		ChartConfig chartConfig4 = buildChart(4);
		ChartConfig chartConfig5 = buildChart(5);

		GraphView view0 = new GraphView(this, chartConfig0);
		GraphView view1 = new GraphView(this, chartConfig1);
		GraphView view2= new GraphView(this, chartConfig2);
		GraphView view3 = new GraphView(this, chartConfig3);
		GraphView view4 = new GraphView(this, chartConfig4);
		GraphView view5 = new GraphView(this, chartConfig5);

		graphLayout1.addView(view0);
		graphLayout2.addView(view1);
		graphLayout3.addView(view2);
		graphLayout4.addView(view3);
		graphLayout5.addView(view4);
		graphLayout6.addView(view5);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
		protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.graph);
		// setStatusBarColor needs API 21 at run time; the TargetApi annotation only marks the
		// method for lint.
		getWindow().setStatusBarColor(Color.parseColor("#0971ce"));
		// The toolbar from the layout becomes the action bar, which onCreateOptionsMenu fills with
		// menu_report.
		Toolbar toolbar = (Toolbar) findViewById(R.id.graph);
		setSupportActionBar(toolbar);

		apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this).addApi(com.google.android.gms.appindexing.AppIndex.API).build();

		backButton = (ImageView)findViewById(R.id.back);
		backButton.setOnClickListener(new GraphCloseClickListener(this));
		
		// All six lookups must precede populateGraphViews, which calls addView on each field.
		graphLayout1 = (LinearLayout) findViewById(R.id.layoutGraphView1);
		graphLayout2 = (LinearLayout) findViewById(R.id.layoutGraphView2);
		graphLayout3 = (LinearLayout) findViewById(R.id.layoutGraphView3);
		graphLayout4 = (LinearLayout) findViewById(R.id.layoutGraphView4);
		graphLayout5 = (LinearLayout) findViewById(R.id.layoutGraphView5);
		graphLayout6 = (LinearLayout) findViewById(R.id.layoutGraphView6);
		
		populateGraphViews();
	}

	@Override
		public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_report, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	@Override
		public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();

		// Every item, whatever its id, goes to the superclass handler.
		return super.onOptionsItemSelected(item);
	}

	@Override
		public void onStart() {
		super.onStart();

		// The client is connected before the view action starts; onStop reverses this, ending the
		// action before disconnecting.
		apiClient.connect();
		com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction("http://schema.org/ViewAction",
			"result Page",
			Uri.parse("http://host/path"),
			Uri.parse("android-app://com.dalriro.ksbksb.bodyfatscale/http/host/path")
		);
		com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(apiClient, viewAction);
	}

	@Override
		public void onStop() {
		super.onStop();

		// The action is rebuilt with the same arguments as in onStart so that end matches the
		// started action.
		com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction("http://schema.org/ViewAction",
			"result Page",
			Uri.parse("http://host/path"),
			Uri.parse("android-app://com.dalriro.ksbksb.bodyfatscale/http/host/path")
		);
		com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(apiClient, viewAction);
		apiClient.disconnect();
	}
}
