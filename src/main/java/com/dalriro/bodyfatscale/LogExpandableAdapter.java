/*
 * Feeds an ExpandableListView with one group per stored measurement and a single detail child
 * under each, reading five tables through cursors opened once in the constructor. Rows of bodyfat,
 * calendar and bodyyear are paired with group positions by their order, and getChildView pairs
 * bodyfat rows with logdata rows the same way, so these tables must keep the same length and
 * order. Both view methods rewind their cursors and walk forward to the requested position on
 * every call instead of seeking. Group count comes from logPage.rowCount, and building views also
 * writes logPage.graphImage and logPage.selectedKey, state the page shares with this adapter.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class LogExpandableAdapter implements ExpandableListAdapter
{
	/**
	 * Owning page; it supplies rowCount, the resources for every drawable and the list whose
	 * adapter getChildView reads back, and it receives graphImage and selectedKey.
	 */
	final logpage logPage;
	Context context; LayoutInflater inflater;
	/**
	 * These cursors are never closed or requeried in this class and are positioned by index, not
	 * by key, so row n of calendar, bodyyear and bodyfat all describe group n.
	 */
	Cursor calendarCursor;   // 날짜
		Cursor bodyYearCursor;    // 신체 나이
		Cursor bodyFatCursor;    // 몸무게, 체지방 등, 원본 데이터
		Cursor logDataCursor; // 로그 데이터
		Cursor purposeCursor;  // 체지방 목표
		
	/**
	 * Each query is given only a table name and nulls, and the rows it returns are later matched
	 * to groups purely by their position in each cursor.
	 */
	public LogExpandableAdapter( logpage page, Context context,LayoutInflater inflater)
	{
		logPage = page;
		bodyFatCursor = BodyFatDatabase.query("bodyfat",null,null,null,null); // 원본 데이터
		logDataCursor = BodyFatDatabase.query("logdata", null ,null, null, null); // 로그데이터
		calendarCursor = BodyFatDatabase.query("calendar", null ,null, null, null); // 날짜
		purposeCursor = BodyFatDatabase.query("first2",null,null,null,null);	 // 목표
		bodyYearCursor =  BodyFatDatabase.query("bodyyear",null,null,null,null);// 나이		

	    this.context = context; 
		this.inflater = inflater;
	}	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call; convertView is ignored, so recycled views are
		// never reused.
		View view = View.inflate(this.context,R.layout.expandlogo_layout,null); 
		
		TextView groupLogtext = (TextView)view.findViewById(R.id.txt1);
		// logPage.graphImage is overwritten by the indicator of whichever group view was built
		// last, so it does not stay tied to any particular group.
		logPage.graphImage = (ImageView)view.findViewById(R.id.img1);
		LinearLayout group2 = (LinearLayout)view.findViewById(R.id.infor_linear);
		
	 
		String weight;
		String renewdate;   // 날짜
		String month;    // 월
		String bmr;
		String bodyYear;
		String purposekg;
		
		// purposeCursor goes to its last row and is never advanced in the loop, so every group
		// measures its weight against that one target, while the other three cursors step one row
		// per pass.
		bodyYearCursor.moveToFirst();
		purposeCursor.moveToLast();
		calendarCursor.moveToFirst();   // 날짜크리에티이브
		bodyFatCursor.moveToFirst();    // 원본데이터크리에이터
		// Walks i from 0 to rowCount - 1 with the cursors in lockstep; only the pass where i
		// equals groupPosition fills the text, so a position outside that range returns the
		// inflated view with its text left as in the layout.
		for(int i = 0; i < logPage.rowCount;i++)
		{		
			if(groupPosition == i)
			{
				weight = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("weight"));  
				bmr = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("BMR")); 
				purposekg = purposeCursor.getString(purposeCursor.getColumnIndex("purposekg"));
				bodyYear = bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
				String temp = "";
				month = calendarCursor.getString(calendarCursor.getColumnIndex("month"));
			    renewdate = calendarCursor.getString(calendarCursor.getColumnIndex("date"));
			    
			    // Numeric month strings "1" to "12" become three-letter English abbreviations; any
			    // other value is shown unchanged.
			    if(month.equals("1"))month = "Jan";
			    if(month.equals("2"))month = "Feb";
			    if(month.equals("3"))month = "Mar";
			    if(month.equals("4"))month = "Apr";
			    if(month.equals("5"))month = "May";
			    if(month.equals("6"))month = "Jun";
			    if(month.equals("7"))month = "Jul";
			    if(month.equals("8"))month = "Aug";
			    if(month.equals("9"))month = "Sep";
			    if(month.equals("10"))month = "Oct";
			    if(month.equals("11"))month = "Nov";
			    if(month.equals("12"))month = "Dec";  
			    
			    // Target shows purposekg minus weight rounded to two decimals, with a plus sign
			    // when the gap is zero or positive; for example target 65 and weight 62.25 give
			    // "+2.75kg ", and target 60 with weight 62.5 gives "-2.5kg ". Both strings must
			    // parse as floats or Float.parseFloat throws NumberFormatException.
			    if(Float.parseFloat(purposekg) - Float.parseFloat(weight) >= 0)
			    {
			    	temp = "+" + String.valueOf(Math.round(((Float.parseFloat(purposekg) - Float.parseFloat(weight)))*100.0)/100.0) + "kg" + " "; //소수점 2째자리까지 반올림함
			    }
			    if(Float.parseFloat(purposekg) - Float.parseFloat(weight) < 0)
			    {
			    	temp = String.valueOf(Math.round(((Float.parseFloat(purposekg) - Float.parseFloat(weight)))*100.0)/100.0) + "kg" + " ";
			    }				
				groupLogtext.setText(renewdate + ".  " + month
						+ "   " + "Weight " + weight + "kg"
						+ "   " + "Target " + temp
						+ "   " + "physical age " + " " + bodyYear);
				// The indicator image uses exlogo1 while the group is expanded and exlogo2 while
				// it is collapsed.
				if(isExpanded){
					logPage.graphImage.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.exlogo1));
				}
				else{
					logPage.graphImage.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.exlogo2));
				}
				
			}		
			// Cursors advance on every pass, including after the match, because the loop has no
			// break and always runs all rowCount passes.
			bodyFatCursor.moveToNext();
			calendarCursor.moveToNext();		
			bodyYearCursor.moveToNext();
		}
		
		return view;
	}

	/**
	 * Ids carry no information: every group, combined and child id is 0, and hasStableIds reports
	 * false.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public int getGroupCount() {	
		return logPage.rowCount;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public long getCombinedGroupId(long groupId) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Observers are not kept, and since the cursors are not requeried here either, the adapter
	 * never signals a data change to the list.
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		
	}

	/**
	 * Each group has exactly one child, the detail panel built by getChildView.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	/**
	 * Builds the detail panel for one measurement: raw values from the bodyfat row, their rating
	 * labels from the logdata row at the same position, colour-coded backgrounds, and a click
	 * handler carrying all of them to the paged detail screen.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent){	
		View view2 = null;		
		/* -------------------------- 로그 정보 ---------------------*/
		String weightlog ;
		String fatlog ;
		String fat2log;
		String waterlog;
		String musclelog;
		String bonelog;
		String checkgluelog;
		String gluelog;
		String mess1log;
		String mess2log;
		/*---------------------- 측정 정보 -------------------------*/
		String weight ;
		String fat;
		String fat2;
		String water;
		String muscle;
		String bmr;
		String bone;
		String checkglue;
		String glue;
		String mess1;
		String mess2;

		// The loop bound comes from the adapter installed on logPage.graphList, which matches
		// logPage.rowCount when that adapter is this one; the cast throws ClassCastException if a
		// different adapter type is installed.
		LogExpandableAdapter p = (LogExpandableAdapter)logPage.graphList.getExpandableListAdapter();
		logDataCursor.moveToFirst();  // 로그 정보
		bodyFatCursor.moveToFirst();  // 측정 정보
	 
		// Same walk as getGroupView: bodyfat and logdata rows advance together, and only the
		// matching pass inflates and fills view2, so if no pass matches, null is returned.
		for(int i = 0; i<p.getGroupCount();i++ )  // group 의 count 와 맞춤
		{
			if(groupPosition == i)
			{
				view2 = View.inflate(this.context, R.layout.logexpandlayout, null);

				/*---------------------- 측정 정보 -------------------------*/
				weight = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("weight"));
				fat = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));
				water = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("water"));
				muscle = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("muscle"));
				bmr = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("BMR"));
				fat2 = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("visceralfat"));
				bone = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("bone"));
				glue = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("glue"));
				mess1 = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("mess1"));
				mess2 = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("mess2"));
				checkglue = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("checkglue"));
				/*-------------------------- 로그 정보 ----------------------*/
				weightlog = logDataCursor.getString(logDataCursor.getColumnIndex("weightlog"));
				fatlog = logDataCursor.getString(logDataCursor.getColumnIndex("fatlog"));
				fat2log = logDataCursor.getString(logDataCursor.getColumnIndex("fat2log"));
				waterlog = logDataCursor.getString(logDataCursor.getColumnIndex("waterlog"));
				musclelog = logDataCursor.getString(logDataCursor.getColumnIndex("musclelog"));
				bonelog = logDataCursor.getString(logDataCursor.getColumnIndex("bonelog"));
				checkgluelog = logDataCursor.getString(logDataCursor.getColumnIndex("checkgluelog"));
				gluelog = logDataCursor.getString(logDataCursor.getColumnIndex("gluelog"));
				mess1log = logDataCursor.getString(logDataCursor.getColumnIndex("mess1log"));
				mess2log = logDataCursor.getString(logDataCursor.getColumnIndex("mess2log"));

				/*---------------------- 측정 정보 레이아웃 지정 ---------------------*/
				LinearLayout backgroundLayout =(LinearLayout)view2.findViewById(R.id.logallbackground);

				TextView weightlogpage = (TextView)view2.findViewById(R.id.logpage_weight);
				TextView waterlogpage = (TextView)view2.findViewById(R.id.logpage_water);
				TextView musclelogpage = (TextView)view2.findViewById(R.id.logpage_muscle);
				TextView fatlogpage = (TextView)view2.findViewById(R.id.logpage_bodyfat1);
				TextView fat2logpage = (TextView)view2.findViewById(R.id.logpage_bodyfat2);
				TextView	bonelogpage = (TextView)view2.findViewById(R.id.logpage_bone);
				TextView gluelogpage = (TextView)view2.findViewById(R.id.logpage_glue);
				TextView mess1logpage = (TextView)view2.findViewById(R.id.logpage_mess1);
				TextView mess2logpage = (TextView)view2.findViewById(R.id.logpage_mess2);
				
				/*---------------------- 로그 정보 레이아웃 지정 --------------------*/
				TextView weightlog1 = (TextView)view2.findViewById(R.id.logpage_weightlog);				
				TextView waterlog1 = (TextView)view2.findViewById(R.id.logpage_waterlog);
				TextView musclelog1 = (TextView)view2.findViewById(R.id.logpage_musclelog);
				TextView fatlog1 = (TextView)view2.findViewById(R.id.logpage_bodyfat1log);
				TextView fat2log1 = (TextView)view2.findViewById(R.id.logpage_bodyfat2log);
				TextView	bonelog1 = (TextView)view2.findViewById(R.id.logpage_bonelog);
				TextView gluelog1 = (TextView)view2.findViewById(R.id.logpage_gluelog);
				TextView mess1log1 = (TextView)view2.findViewById(R.id.logpage_mess1log);
				TextView mess2log1 = (TextView)view2.findViewById(R.id.logpage_mess2log);
				
				/*--------------------- 측정 레이아웃 지정 --------------------- */
					LinearLayout weightlayout = (LinearLayout)view2.findViewById(R.id.logpage_linearweight);
					LinearLayout waterlayout = (LinearLayout)view2.findViewById(R.id.logpage_linearwater);
					LinearLayout musclelayout = (LinearLayout)view2.findViewById(R.id.logpage_linearmuscle);
					LinearLayout fatlayout = (LinearLayout)view2.findViewById(R.id.logpage_linearbodyfat1);
					LinearLayout fat2layout = (LinearLayout)view2.findViewById(R.id.logpage_linearbodyfat2);
					LinearLayout bonelayout = (LinearLayout)view2.findViewById(R.id.logpage_linearbone);
					LinearLayout gluelayout = (LinearLayout)view2.findViewById(R.id.logpage_linearglue);
					LinearLayout mess1layout = (LinearLayout)view2.findViewById(R.id.logpage_linearmess1);
					LinearLayout mess2layout = (LinearLayout)view2.findViewById(R.id.logpage_linearmess2);
				
				/*---------------------- 측정 정보 지정 -----------------------*/
				weightlogpage.setText(weight + "kg");
				waterlogpage.setText(water + "%");
				musclelogpage.setText(muscle + "%");
				fatlogpage.setText(fat + "%");
				fat2logpage.setText(fat2 + "%");
				bonelogpage.setText(bone + "kg");
				gluelogpage.setText(glue + "mg/dl");
				mess1logpage.setText(mess1 + "mmHg");
				mess2logpage.setText(mess2 + "mmHg");

				// Units are appended first and then replaced by the bare text when the stored
				// value is the "No data" placeholder, so the placeholder shows without "mg/dl" or
				// "mmHg"; glue, mess1 and mess2 must be non-null because equals is called on them.
				if(glue.equals("No data")){
					gluelogpage.setText(glue);
				}
				if(mess1.equals("No data")){
					mess1logpage.setText(mess1);
				}
				if(mess2.equals("No data")){
					mess2logpage.setText(mess2);
				}
				
				/*---------------------- 로그 정보 지정 --------------------*/
				weightlog1.setText(weightlog);
				fatlog1.setText(fatlog);
				fat2log1.setText(fat2log);
				waterlog1.setText(waterlog);
				musclelog1.setText(musclelog);
				bonelog1.setText(bonelog);
				gluelog1.setText(gluelog);
				mess1log1.setText(mess1log);
				mess2log1.setText(mess2log);

				// Weight, body fat and visceral fat share one scale: Obesity red, High yellow,
				// Healthy green, Low blue, and any other label keeps the layout's default. Weight
				// colours its whole row layout while the two fat values colour only their
				// TextView.
				if(weightlog.equals("Obesity"))
				{
					weightlayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottom_red));	
				}        
				if(weightlog.equals("High"))
				{
					weightlayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_yello));	
				}       
				if(weightlog.equals("Healthy"))
				{
					weightlayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_green));	
				}   
				if(weightlog.equals("Low"))
				{
					weightlayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_blue));	
				}

				if(fatlog.equals("Obesity"))
				{
					fatlogpage.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottom_red));	
				}        
				if(fatlog.equals("High"))
				{
					fatlogpage.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_yello));	
				}       
				if(fatlog.equals("Healthy"))
				{
					fatlogpage.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_green));	
				}   
				if(fatlog.equals("Low"))
				{
					fatlogpage.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_blue));	
				}

				if(fat2log.equals("Obesity"))
				{
					fat2logpage.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottom_red));	
				}        
				if(fat2log.equals("High"))
				{
					fat2logpage.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_yello));	
				}       
				if(fat2log.equals("Healthy"))
				{
					fat2logpage.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_green));	
				}   
				if(fat2log.equals("Low"))
				{
					fat2logpage.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_blue));	
				}

				// Water, muscle and bone use a reversed scale where High is blue and Low is
				// yellow, with Healthy still green.
				if(waterlog.equals("High"))
				{
					waterlayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_blue));	
				} 
				if(waterlog.equals("Healthy"))
				{
					waterlayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_green));	
				}        
				if(waterlog.equals("Low"))
				{
					waterlayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_yello));	
				}
				if(musclelog.equals("High"))
				{
					musclelayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_blue));	
				} 
				if(musclelog.equals("Healthy"))
				{
					musclelayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_green));	
				}        
				if(musclelog.equals("Low"))
				{
					musclelayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_yello));	
				}

				if(bonelog.equals("High"))
				{
					bonelayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_blue));	
				} 
				if(bonelog.equals("Healthy"))
				{
					bonelayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_green));	
				}        
				if(bonelog.equals("Low"))
				{
					bonelayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_yello));	
				} 
				// Glucose is rated from the raw reading rather than gluelog: mode "1" accepts 70
				// to 100 inclusive and mode "2" accepts 90 to 140, so a reading of 120 is Warning
				// (yellow) under "1" but Normal (green) under "2". glue must parse as an int
				// whenever checkglue is "1" or "2", or Integer.parseInt throws; any other mode
				// leaves the default background.
				if(checkglue.equals("1"))
				{
					if(Integer.parseInt(glue) >= 70 && Integer.parseInt(glue) <= 100)
					{
						gluelayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_green));
						// selectedKey lives on the page, so it holds the rating of the last child
						// view built, not that of any particular row.
						logPage.selectedKey = "Normal";
					}
					else
					{
						gluelayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_yello));
						logPage.selectedKey = "Warning";
					}
				}
				if(checkglue.equals("2"))
				{
					if(Integer.parseInt(glue) >= 90 && Integer.parseInt(glue) <= 140)
					{
						gluelayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_green));
						logPage.selectedKey = "Normal";
					}
					else
					{
						gluelayout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_yello));
						logPage.selectedKey = "Warning";
					}
				}

				// Blood pressure rows use the stored mess1log and mess2log labels: Normal green,
				// Warning yellow.
				if(mess1log.equals("Normal"))
				{
					mess1layout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_green));
				}
				if(mess1log.equals("Warning"))
				{
					mess1layout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_yello));
				}
				if(mess2log.equals("Normal"))
				{
					mess2layout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_green));
				}
				if(mess2log.equals("Warning"))
				{
					mess2layout.setBackgroundDrawable(logPage.getResources().getDrawable(R.drawable.resultbottm_yello));
				}

				// The listener receives this row's strings right now, so a tap opens the detail
				// pages for the row whose panel was tapped, no matter where the cursors stand
				// later.
				backgroundLayout.setOnClickListener(new LogItemClickListener(this, weight, water, muscle, fat, fat2, bone,
						glue, mess1, mess2, checkglue, weightlog, fatlog, fat2log, waterlog, musclelog, bonelog, gluelog, mess1log,
						mess2log));
			}

			bodyFatCursor.moveToNext();
			logDataCursor.moveToNext(); 
		}  
		return view2;
	}  

	@Override
	public long getCombinedChildId(long groupId, long childId) {
		return 0;
	}
	/**
	 * Children are always selectable, and isEmpty always reports false, even when rowCount is 0.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}
	@Override
	public boolean isEmpty() {
		return false;
	}
}
