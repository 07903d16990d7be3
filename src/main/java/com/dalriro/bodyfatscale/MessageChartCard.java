/*
 * Builds and animates a six-bar chart from the five newest bodyfat rows. drawChart reads sex from
 * the first table and copies the newest mess1 values into five slots. It maps them to scores
 * between 0 and 10 and shows them with a fixed 10 as the sixth bar. refresh swaps dataset 0
 * between those scores and a fixed alternate row, so drawChart must run before it. animate
 * dismisses the chart and passes endAction to the dismiss animation.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

public class MessageChartCard extends ChartBase {

	private final BarChartView chart;
	private final Context context;

	private final String[] labels = {"1일", "2일", "3일","4일","5일","6일"};
	private float[][] chartValues;
	float[] scores = new float[5];
	/**
	 * Slot 4 holds the newest mess1 value and slot 0 the fifth newest.
	 */
	String[] messages = new String[5];
	String sex;

	public MessageChartCard(CardView card, Context con) {
		super(card);
		chart = (BarChartView) card.findViewById(R.id.chart3);
		context = con;
	}

	@Override
	public void drawChart(Runnable endAction) {

		super.drawChart(endAction);
		BodyFatDatabase.query("calendar", null, null, null, null);
		Cursor cursor2  = BodyFatDatabase.query("bodyfat", null, null, null, null);
		Cursor cursor3  = BodyFatDatabase.query("first", null, null, null, null);

		// The last row of "first" holds the current sex value. With no rows, sex stays null and
		// no scores are computed below.
		cursor3.moveToLast();
		if(cursor3.getCount()>0){
			sex = cursor3.getString(cursor3.getColumnIndex("sex"));
		}
		cursor3.close();


		// Each deeper level moves one row back and overwrites one fewer slot, so slot k ends with
		// the (5 - k)-th newest row. With fewer than five rows the low slots repeat the oldest
		// one: rows A (oldest), B, C give slots A, A, A, B, C.
		cursor2.moveToLast();
		if(cursor2.getCount()>0){
			messages[4] = cursor2.getString(cursor2.getColumnIndex("mess1"));
			messages[3] = cursor2.getString(cursor2.getColumnIndex("mess1"));
			messages[2] = cursor2.getString(cursor2.getColumnIndex("mess1"));
			messages[1] = cursor2.getString(cursor2.getColumnIndex("mess1"));
			messages[0] = cursor2.getString(cursor2.getColumnIndex("mess1"));
			if(cursor2.getCount()>1){
				cursor2.moveToPrevious();
				messages[3] = cursor2.getString(cursor2.getColumnIndex("mess1"));
				messages[2] = cursor2.getString(cursor2.getColumnIndex("mess1"));
				messages[1] = cursor2.getString(cursor2.getColumnIndex("mess1"));
				messages[0] = cursor2.getString(cursor2.getColumnIndex("mess1"));
				if(cursor2.getCount()>2){
					cursor2.moveToPrevious();
					messages[2] = cursor2.getString(cursor2.getColumnIndex("mess1"));
					messages[1] = cursor2.getString(cursor2.getColumnIndex("mess1"));
					messages[0] = cursor2.getString(cursor2.getColumnIndex("mess1"));
					if(cursor2.getCount()>3){
						cursor2.moveToPrevious();
						messages[1] = cursor2.getString(cursor2.getColumnIndex("mess1"));	
						messages[0] = cursor2.getString(cursor2.getColumnIndex("mess1"));
						if(cursor2.getCount()>4){
							cursor2.moveToPrevious();
							messages[0] = cursor2.getString(cursor2.getColumnIndex("mess1"));	
						}
					}

				}	
			}
		}	
		

		// Both branches share one mapping, score = (value - 70) / 10 + 1. For example 100 gives 4,
		// and "No data" becomes "1", which gives -5.9 and is raised to 1. For any other sex value,
		// scores keep their previous contents, which are zeros before the first draw.
		if("1".equals(sex)){
			for(int i = 0 ; i < 5 ; i++){
				if(messages[i] == null || messages[i].equals("No data")){
					messages[i] = "1";
				}
				scores[i] = (float) ((Double.parseDouble(messages[i])-70)/10)+1;
				if(scores[i]<0){
					scores[i] = 1;
				}
				if(scores[i]>=10){
					scores[i] = 10;
				}
			}
		}

		if("2".equals(sex)){
			for(int i = 0 ; i < 5 ; i++){
				if(messages[i] == null || messages[i].equals("No data")){
					messages[i] = "1";
				}
				scores[i] = (float) ((Double.parseDouble(messages[i])-70)/10)+1;
				if(scores[i]<0){
					scores[i] = 1;
				}
				if(scores[i]>=10){
					scores[i] = 10;
				}
			}
		}

		// Row 0 is the five scores plus a constant 10; row 1 is the fixed set that refresh shows
		// when alternate is set.
		chartValues = new float[][] { {scores[0], scores[1], scores[2], scores[3], scores[4], (float) 10}, 
				{(float) 7.5, (float) 3.5, (float) 5.5, (float) 4, (float) 6.5, (float) 10}};

		com.db.chart.model.Bar bar;
		com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();

		// Only the colour depends on the index: bar 5 matches the bar background, and the other
		// bars are lighter.
		for (int i = 0 ; i < labels.length ; i++) {
			bar = new com.db.chart.model.Bar(labels[i], chartValues[0][i]);

			switch (i) {
			case 0:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 1:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 2:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 3:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 4:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 5:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#fdb2b2"));
				break;
			case 6:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			case 7:
				if (chartValues[0][i] > 2.5f && chartValues[0][i] > 6.5f) {
				}else{
				}
				bar.setColor(Color.parseColor("#f7ebf5"));
				break;
			}
			set.addBar(bar);
		}
		chart.addData(set);

		chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40));
		chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2));
		chart.setBarBackgroundColor(Color.parseColor("#fdb2b2"));

		chart.setXAxis(false)
		.setYAxis(false)
		.setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
		.setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE)
		.setLabelsColor(Color.parseColor("#FFFFFF"))
		.setAxisColor(Color.parseColor("#86705c"));

		Runnable chartAction = new MessageChartRunListener(this, endAction);

		// The wrapper calls endAction when the show animation ends; the array lists the order in
		// which bar indices animate in.
		com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{ 1, 0, 2, 3, 4, 5 }).setEndAction(chartAction);

		chart.show(anim);
	}

	@Override
	public void animate(Runnable endAction) {

		super.animate(endAction);
		// Tooltips are cleared first, and endAction runs when the dismiss animation finishes.
		chart.dismissAllTooltips();
		com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{ 0, 2, 1, 3, 1, 5 }).setEndAction(endAction);
		chart.dismiss(anim);
	}

	@Override
	public void refresh() {
		super.refresh();
		chart.dismissAllTooltips();
		// Either row replaces all six values of dataset 0, and notifyDataUpdate then redraws with
		// them.
		if (alternate) {
			chart.updateValues(0, chartValues[1]);
		} else {
			chart.updateValues(0, chartValues[0]);
		}
		chart.notifyDataUpdate();
	}
}
