/*
 * Builds and animates a six-bar chart from stored readings. drawChart reads the latest sex value,
 * then walks the calendar and bodyfat tables backward from their newest rows. It sorts each
 * reading into one of four six-day age bands and turns the five resulting message values into
 * scores between 0 and 10. It shows those scores with a fixed 10 as the sixth bar. refresh swaps
 * the bar values between the scores and a fixed alternate row, so drawChart must run first to fill
 * chartValues.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class DayMessageChartCard extends ChartBase {

	private final BarChartView chart;
	private final Context context;

	/**
	 * One label per bar; the bar loop runs over this array, so its length fixes the bar count at
	 * six.
	 */
	private final String[] labels = {"1일", "2일", "3일","4일","5일","6일"};
	private float[][] chartValues;
	float[] scores = new float[5];
	String[] years = new String[5];
	String[] months = new String[5];
	String[] days = new String[5];
	/**
	 * Slot 4 holds the newest mess1 value and lower slots older ones; drawChart turns slot i into
	 * scores[i].
	 */
	String[] messages = new String[5];
	String sex;

	public DayMessageChartCard(CardView card, Context con) {
		super(card);
		chart = (BarChartView) card.findViewById(R.id.chart3);
		context = con;
	}

	@Override
	public void drawChart(Runnable endAction) {

		super.drawChart(endAction);
		// The calendar and bodyfat cursors are stepped back together, so the k-th row from the end
		// of one is paired with the k-th row from the end of the other.
		Cursor cursor  = BodyFatDatabase.query("calendar", null, null, null, null);
		Cursor cursor2  = BodyFatDatabase.query("bodyfat", null, null, null, null);
		Cursor cursor3  = BodyFatDatabase.query("first", null, null, null, null);

		cursor3.moveToLast();
		if(cursor3.getCount()>0){
			sex = cursor3.getString(cursor3.getColumnIndex("sex"));
		}
		cursor3.close();

		Calendar calendar = Calendar.getInstance();int year = calendar.get(Calendar.YEAR);int month = calendar.get(Calendar.MONTH)+1;int day = calendar.get(Calendar.DAY_OF_MONTH);int hour = calendar.get(Calendar.HOUR_OF_DAY);int minute = calendar.get(Calendar.MINUTE);
		Calendar today = Calendar.getInstance();
		Calendar selected = Calendar.getInstance();

		cursor.moveToLast();
		cursor2.moveToLast();
		if(cursor.getCount()>0){
			// Before the loop, all five slots take the newest bodyfat value, so slot 4 always
			// keeps it and any slot no band reaches does too.
			messages[4] = cursor2.getString(cursor2.getColumnIndex("mess1"));
			messages[3] = cursor2.getString(cursor2.getColumnIndex("mess1"));
			messages[2] = cursor2.getString(cursor2.getColumnIndex("mess1"));
			messages[1] = cursor2.getString(cursor2.getColumnIndex("mess1"));
			messages[0] = cursor2.getString(cursor2.getColumnIndex("mess1"));
			for(int i = 0 ; i < cursor.getCount() ; i++){
				years[4] = cursor.getString(cursor.getColumnIndex("year"));				
				months[4] = cursor.getString(cursor.getColumnIndex("month"));
				days[4] = cursor.getString(cursor.getColumnIndex("date"));	
				today.set(year, month, day);
				selected.set(Integer.parseInt(years[4]), Integer.parseInt(months[4]), Integer.parseInt(days[4]));
				// Integer division truncates, so a gap of 700000 seconds gives diffDays 8 (700000
				// / 86400 is about 8.1).
				long diffSec = (today.getTimeInMillis() - selected.getTimeInMillis()) / 1000; //초 차이
				long diffDays = diffSec / (24*60*60); //일자수 차이

				// Each reading fills the slots of its 6-day band.
				if(diffDays>=0 && diffDays<6){
					// Rows are visited newest first, so an older row in a band overwrites what a
					// newer one wrote. A reading 0 to 5 days old fills slots 0 to 3, while one 8
					// days old rewrites only slots 0 to 2.
					messages[3] = cursor2.getString(cursor2.getColumnIndex("mess1"));	
					messages[2] = cursor2.getString(cursor2.getColumnIndex("mess1"));	
					messages[1] = cursor2.getString(cursor2.getColumnIndex("mess1"));	
					messages[0] = cursor2.getString(cursor2.getColumnIndex("mess1"));	
				}else if(diffDays>=6 && diffDays<12){
					messages[2] = cursor2.getString(cursor2.getColumnIndex("mess1"));
					messages[1] = cursor2.getString(cursor2.getColumnIndex("mess1"));	
					messages[0] = cursor2.getString(cursor2.getColumnIndex("mess1"));
				}else if(diffDays>=12 && diffDays<18){
					messages[1] = cursor2.getString(cursor2.getColumnIndex("mess1"));	
					messages[0] = cursor2.getString(cursor2.getColumnIndex("mess1"));
				}else if(diffDays>=18 && diffDays<24){
					messages[0] = cursor2.getString(cursor2.getColumnIndex("mess1"));	
				}
				// The cursors step back only while an earlier row remains, so the last pass leaves
				// them on the first row instead of moving before it.
				if(cursor.getCount()>i+1){
					cursor.moveToPrevious();
					cursor2.moveToPrevious();
				}	
			}
		}	
		cursor.close();
		cursor2.close();
		// Both sex branches apply the same mapping: null or "No data" becomes "1", then score =
		// (value - 70) / 10 + 1. For example 85 gives 2.5, 65 gives 0.5 and stays, 1 gives -5.9
		// and is raised to 1, and 160 or more is capped at 10.
		if(sex.equals("1")){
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

		if(sex.equals("2")){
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

		// Row 0 is the five scores plus a constant 10 as the sixth bar; row 1 is a fixed set that
		// refresh shows when alternate is set.
		chartValues = new float[][] { {scores[0], scores[1], scores[2], scores[3], scores[4], (float) 10}, 
				{(float) 7.5, (float) 3.5, (float) 5.5, (float) 4, (float) 6.5, (float) 10}};

		com.db.chart.model.Bar bar;
		com.db.chart.model.BarSet set = new com.db.chart.model.BarSet();

		// Only the colour depends on the index: bar 5 gets the same colour as the bar background,
		// the others a lighter one.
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

		// Once the show animation ends, the wrapper forwards to endAction.
		Runnable chartAction = new DayChartRunListener(this, endAction);

		// 0.7 is the overlap factor; the int array lists the order in which bar indices animate
		// in.
		com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{ 1, 0, 2, 3, 4, 5 }).setEndAction(chartAction);

		chart.show(anim);
	}

	@Override
	public void animate(Runnable endAction) {

		super.animate(endAction);
		// Open tooltips are cleared before the exit animation, and endAction runs when that
		// animation ends.
		chart.dismissAllTooltips();
		com.db.chart.view.animation.Animation anim = new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[]{ 0, 2, 1, 3, 1, 5 }).setEndAction(endAction);
		chart.dismiss(anim);
	}

	@Override
	public void refresh() {
		super.refresh();
		chart.dismissAllTooltips();
		// alternate comes from ChartBase; both rows hold six values to match the six bars of
		// dataset 0.
		if (alternate) {
			chart.updateValues(0, chartValues[1]);
		} else {
			chart.updateValues(0, chartValues[0]);
		}
		chart.notifyDataUpdate();
	}
}
