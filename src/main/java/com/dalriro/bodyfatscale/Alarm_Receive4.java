/*
 * Moves every row of the "newfood" table through insertNewFood2, copying the food and
 * body-measurement columns one row at a time. It then calls deleteTable for "food" and "newfood".
 * The fields only carry the current row's values from the reads to the insert.
 */
package com.dalriro.bodyfatscale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

public class Alarm_Receive4 extends BroadcastReceiver {

	BodyFatDatabase db;
	
	String foodYear;
	String foodMonth;
	String foodDate;
	String foodName;
	String foodGram;
	String foodCount;
	String foodCal;
	String weight;
	String bodyFat;
	String bodyFat2;
	String water;
	String bone;
	String muscle;
	String bodyAge;

	

	@Override
	public void onReceive(Context context, Intent intent) {

		db = new BodyFatDatabase(context);
		
		//"newfood" 정보테이블의 정보를 불러옴
		Cursor cc = db.query("newfood",null,null,null,null);
	
		
 		if(cc.getCount()>0){
			cc.moveToFirst();
			
			// The cursor starts on the first row and advances once per pass, so the loop visits
			// each of the getCount rows exactly once.
			for(int i=0; i<cc.getCount(); i++){
			foodYear = cc.getString(cc.getColumnIndex("foodyaer2"));
			foodMonth = cc.getString(cc.getColumnIndex("foodmonth2"));
			foodDate = cc.getString(cc.getColumnIndex("fooddate2"));
			foodName = cc.getString(cc.getColumnIndex("foodname2"));
			foodGram = cc.getString(cc.getColumnIndex("foodgram2"));
			foodCount = cc.getString(cc.getColumnIndex("foodcount2"));
			foodCal = cc.getString(cc.getColumnIndex("foodcal2"));

			weight = cc.getString(cc.getColumnIndex("weight"));
			bodyFat = cc.getString(cc.getColumnIndex("bodyfat"));
			bodyFat2 = cc.getString(cc.getColumnIndex("bodyfat2"));
			water = cc.getString(cc.getColumnIndex("water"));
			bone = cc.getString(cc.getColumnIndex("bone"));
			muscle = cc.getString(cc.getColumnIndex("muscle"));
			bodyAge = cc.getString(cc.getColumnIndex("bodyage"));
			
 			// String.valueOf turns a null year, month or date into the text "null", while the
 			// other null columns are passed on as null.
 			db.insertNewFood2(String.valueOf(foodYear), String.valueOf(foodMonth), String.valueOf(foodDate), foodName,
					foodGram, foodCount, foodCal, weight, bodyFat, bodyFat2, water,
					bone, muscle, bodyAge);
 			
 			cc.moveToNext();
			}
 		}
 		
		//행을 옮긴 뒤 "food", "newfood" 테이블 삭제
		db.deleteTable("food");
		// Runs after the loop even when "newfood" had no rows, as does the delete of "food" above
		// it.
		db.deleteTable("newfood");
 	
	}


 
}
