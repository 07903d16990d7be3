/*
 * Creates and versions the app's SQLite schema. The constructor fixes the file name and schema
 * version 1. SQLiteOpenHelper calls onCreate the first time the file is opened and onUpgrade when
 * a higher version is passed; BodyFatDatabase opens the file through getWritableDatabase. onCreate
 * issues one CREATE TABLE IF NOT EXISTS per table, each with an autoincrementing _id and nullable
 * TEXT columns, so numbers and dates are stored as strings. onUpgrade drops the tables it lists
 * and reruns onCreate.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class ScaleDatabaseHelper extends SQLiteOpenHelper{
	
public ScaleDatabaseHelper(Context context) {
		// The version is compared with the one stored in the file; raising it makes the next open
		// call onUpgrade, which deletes the data in the listed tables.
		super(context, "ksblamp.db", null, 1);
}
	//Activity에서 최초로 SQLiteOpenHelper객체를 요청하면 DB를 생성한 후 onCreate() 함수를 호출하다. 
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every column is TEXT NULL, so SQLite stores whatever string the insert helpers pass,
		// with no type or range check. AUTOINCREMENT keeps _id values increasing and never reuses
		// the ids of deleted rows.
		String sql1 =
				" CREATE TABLE IF NOT EXISTS namebirthday " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    name  TEXT NULL"+	  	
				",    birthday  TEXT NULL"+
				" ) "
				;
		// IF NOT EXISTS lets onCreate run again from onUpgrade without failing on a table that was
		// not dropped.
		db.execSQL(sql1);
		
		// Holds sex values written by insertSex; each call adds a row.
		sql1 =
				" CREATE TABLE IF NOT EXISTS sexcolor " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    sex  TEXT NULL"+	  	
				"    ) "
				;	
		db.execSQL(sql1);
		
		// One sound column plus eight yesno flags, filled by insertAlarm.
		sql1 =
				" CREATE TABLE IF NOT EXISTS alarm " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    sound  TEXT NULL"+
				",    yesno1  TEXT NULL"+
				",    yesno2  TEXT NULL"+
				",    yesno3  TEXT NULL"+
				",    yesno4  TEXT NULL"+
				",    yesno5  TEXT NULL"+
				",    yesno6  TEXT NULL"+
				",    yesno7  TEXT NULL"+
				",    yesno8  TEXT NULL"+
				" ) "
				;	
		db.execSQL(sql1);
		
		// Profile rows from insertFirstProfile, with the birth date split into three text columns.
		sql1 =
				" CREATE TABLE IF NOT EXISTS first " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    sex  TEXT NULL"+
				",    name  TEXT NULL"+		
				",    birthyear  TEXT NULL"+
				",    birthmonth  TEXT NULL"+
				",    birthdate  TEXT NULL"+
				" ) "
				;	
		db.execSQL(sql1);
		
		// Height and goal rows from insertTallAndGoal.
		sql1 =
				" CREATE TABLE IF NOT EXISTS first2 " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    tall  TEXT NULL"+
				",    purposekg  TEXT NULL"+	
				" ) "
				;	
		db.execSQL(sql1);
		
		sql1 = 
				" CREATE TABLE IF NOT EXISTS mail " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    mail  TEXT NULL"+	  	
				"    ) "
				;
		db.execSQL(sql1);
		
		// Column foodyaer must be spelled the same way in insertFood, or SQLite rejects that
		// insert.
		sql1 = " CREATE TABLE IF NOT EXISTS food " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    foodyaer  TEXT NULL"+
				",    foodmonth  TEXT NULL"+		
				",    fooddate  TEXT NULL"+
				",    foodname  TEXT NULL"+
				",    foodgram  TEXT NULL"+
				",    foodcount  TEXT NULL"+
				",    foodcal  TEXT NULL"+
				" ) "
				;	
		db.execSQL(sql1);
		
		// bone is declared last, but insertBodyFat sets it by name, so column order does not
		// matter.
		sql1 = " CREATE TABLE IF NOT EXISTS bodyfat " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    weight  TEXT NULL"+        
				",    fat TEXT NULL"+        
				",    water  TEXT NULL"+    
				",    muscle  TEXT NULL"+    
				",    BMR  TEXT NULL"+     
				",    visceralfat  TEXT NULL"+    
				",    glue  TEXT NULL"+        
				",    mess1  TEXT NULL"+
				",    mess2  TEXT NULL"+
				",    checkglue  TEXT NULL"+
				",    bone  TEXT NULL"+
				" ) "
				;	
		db.execSQL(sql1);
		
		sql1 = " CREATE TABLE IF NOT EXISTS logdata " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    weightlog  TEXT NULL"+        
				",    fatlog TEXT NULL"+        
				",    fat2log  TEXT NULL"+    
				",    waterlog  TEXT NULL"+    
				",    musclelog  TEXT NULL"+     
				",    gluelog  TEXT NULL"+        
				",    mess1log  TEXT NULL"+
				",    mess2log  TEXT NULL"+
				",    checkgluelog  TEXT NULL"+
				",    bonelog  TEXT NULL"+
				"    ) "
				;	
		db.execSQL(sql1);
		
		// Same layout as weekAlarm below: one row per timestamp, split into text fields.
		sql1 =
				" CREATE TABLE IF NOT EXISTS calendar " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    year  TEXT NULL"+
				",    month TEXT NULL"+
				",    date  TEXT NULL"+
				",    hour  TEXT NULL"+
				",    min  TEXT NULL"+
				"    ) "
				;	
		db.execSQL(sql1);
		
		sql1 =
				" CREATE TABLE IF NOT EXISTS bodyyear " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    bodyyear  TEXT NULL"+	  	
				"    ) "
				;		   
		db.execSQL(sql1);
		
		// Filled by insertWeekAlarm with the same five fields as calendar.
		sql1 =
				" CREATE TABLE IF NOT EXISTS weekAlarm " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    year  TEXT NULL"+
				",    month TEXT NULL"+
				",    date  TEXT NULL"+
				",    hour  TEXT NULL"+
				",    min  TEXT NULL"+
				"    ) "
				;	
		db.execSQL(sql1);
		
		sql1 = " CREATE TABLE IF NOT EXISTS foodcount " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    foodcount  TEXT NULL"+
				" ) "
				;	
		db.execSQL(sql1);
		
		// Food entry plus body readings in one row, written by insertNewFood.
		sql1 = " CREATE TABLE IF NOT EXISTS newfood " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    foodyaer2  TEXT NULL"+
				",    foodmonth2  TEXT NULL"+		
				",    fooddate2  TEXT NULL"+
				",    foodname2  TEXT NULL"+
				",    foodgram2  TEXT NULL"+
				",    foodcount2  TEXT NULL"+
				",    foodcal2  TEXT NULL"+
				",    weight  TEXT NULL"+
				",    bodyfat  TEXT NULL"+
				",    bodyfat2  TEXT NULL"+
				",    water  TEXT NULL"+
				",    bone  TEXT NULL"+
				",    muscle  TEXT NULL"+
				",    bodyage  TEXT NULL"+        
				"    ) "
				;
		db.execSQL(sql1);
		
		// Layout identical to newfood; insertNewFood2 writes here.
		sql1 = " CREATE TABLE IF NOT EXISTS newfood2 " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    foodyaer2  TEXT NULL"+
				",    foodmonth2  TEXT NULL"+		
				",    fooddate2  TEXT NULL"+
				",    foodname2  TEXT NULL"+
				",    foodgram2  TEXT NULL"+
				",    foodcount2  TEXT NULL"+
				",    foodcal2  TEXT NULL"+
				",    weight  TEXT NULL"+
				",    bodyfat  TEXT NULL"+
				",    bodyfat2  TEXT NULL"+
				",    water  TEXT NULL"+
				",    bone  TEXT NULL"+
				",    muscle  TEXT NULL"+
				",    bodyage  TEXT NULL"+        
				"    ) "
				;
		db.execSQL(sql1);
		
		// Timestamp fields plus count and amount, written by insertWater.
		sql1 = " CREATE TABLE IF NOT EXISTS water " +" ("+
				"    _id INTEGER PRIMARY KEY AUTOINCREMENT "+
				",    year  TEXT NULL"+
				",    month  TEXT NULL"+		
				",    date  TEXT NULL"+
				",    hour  TEXT NULL"+
				",    min  TEXT NULL"+
				",    count  TEXT NULL"+
				",    amount  TEXT NULL"+
				"    ) "
				;
		db.execSQL(sql1);
	}

	//SQLiteOpenHelper를 업그래이드 할 경우 기존 데이터를 모두 삭제한 후 onCreate() 함수를 호출하여 테이블을 다시 생성한다. 
	// 이 절차는 기존 데이터마이그레이션을 고려하지 않는다.
	 
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Logs before the drops, since every row in the dropped tables is lost.
		Log.i("DB Upgrade", "Upgrading db from version" + oldVersion + " to" + newVersion + ", which will destroy all old data");
		
		db.execSQL("DROP TABLE IF EXISTS namebirthday");
		db.execSQL("DROP TABLE IF EXISTS sexcolor");
		db.execSQL("DROP TABLE IF EXISTS alarm");
		db.execSQL("DROP TABLE IF EXISTS first");
		db.execSQL("DROP TABLE IF EXISTS first2");
		db.execSQL("DROP TABLE IF EXISTS mail");
		db.execSQL("DROP TABLE IF EXISTS food");
		db.execSQL("DROP TABLE IF EXISTS bodyfat");
		db.execSQL("DROP TABLE IF EXISTS logdata");
		db.execSQL("DROP TABLE IF EXISTS calendar");
		db.execSQL("DROP TABLE IF EXISTS bodyyear");
		db.execSQL("DROP TABLE IF EXISTS foodcount");
		db.execSQL("DROP TABLE IF EXISTS newfood");
		db.execSQL("DROP TABLE IF EXISTS newfood2");
		db.execSQL("DROP TABLE IF EXISTS water");
		
		// Recreates the schema after the drops, so the dropped tables come back empty.
		onCreate(db);
	}
}
