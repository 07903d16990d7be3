/*
 * Wraps one SQLite database for the app's scale, profile, food, alarm and water records.
 * Constructing an instance opens the database through ScaleDatabaseHelper and stores the writable
 * handle in a static field, which every static method then uses; the most recent construction
 * replaces the handle. Each insert helper builds a ContentValues keyed by the column names
 * declared in ScaleDatabaseHelper and hands it to insert, which wraps the single-row write in a
 * transaction. update, delete, query and updateFields pass their arguments through to the same
 * handle.
 */
package com.dalriro.bodyfatscale;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

public class BodyFatDatabase {

	/**
	 * Shared by every instance and static method. It is null until the first constructor runs and
	 * is replaced by each later construction, so the constructor must run before any static method
	 * is called.
	 */
	private static SQLiteDatabase database;
	ScaleDatabaseHelper helper;
    private Context context = null;
	
	public  BodyFatDatabase(Context context)
	{
		 this.context = context;
		 helper = new ScaleDatabaseHelper(this.context);
		 // getWritableDatabase makes ScaleDatabaseHelper run onCreate when the file is new, so the
		 // tables exist before any insert helper runs.
		 database = helper.getWritableDatabase();
	}

    /**
     * Returns the number of rows changed; a null whereClause applies the values to every row in
     * the table.
     */
    public static int update(String table,ContentValues values,String whereClause,String[] whereArgs)
    {
        return database.update(table, values, whereClause, whereArgs);
    }    

    /**
     * Returns the number of rows removed; a null whereClause removes every row, which deleteTable
     * relies on.
     */
    public static int delete(String table,String whereClause,String[] whereArgs)
	{
		return database.delete(table,whereClause,whereArgs);
	}

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert rejects the row, since that method
     * logs such errors instead of throwing; lsResult stays 0 only if an SQLException is caught
     * before the assignment.
     */
    public static long insert(String table,ContentValues values)
	{
		long lsResult = 0;
        try {
        	database.beginTransaction();
            lsResult = database.insert(table, null, values);
            // Reached only if insert returns normally; without this mark, endTransaction rolls the
            // write back.
            database.setTransactionSuccessful();
        } catch(SQLException se) {        	
        } finally {
        	// Sits in finally so the transaction always closes, committing only when it was marked
        	// successful.
        	database.endTransaction();
        }
        return lsResult;
	}
	   
	/**
	 * Runs a plain SELECT on one table with no GROUP BY or HAVING; the caller must close the
	 * returned Cursor.
	 */
	public static Cursor query(String table, String[] columns, String selection,
		      String[] selectionArgs, String orderBy)
	{
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(table);
		
		return builder.query(database,
				columns,
				selection,
				selectionArgs,
				null,
				null,
				orderBy);
	}
	
	public static void insertSex(String sex){
		//인서트될 칼럼과 데이터를 선언한다
		ContentValues values = new  ContentValues();
		values.put("sex", sex);        
		BodyFatDatabase.insert("sexcolor", values);
	}

	/**
	 * Adds a new row on every call rather than overwriting, so repeated saves leave the older rows
	 * in first2.
	 */
	public static void insertTallAndGoal(String tall, String purposeKg){
		//인서트될 칼럼과 데이터를 선언한다
		ContentValues values = new  ContentValues();
		values.put("tall", tall);   
		values.put("purposekg", purposeKg);
		BodyFatDatabase.insert("first2", values);
	}
	
	public static void insertFirstProfile(
			String sex,
			String name,
			String birthyear,
			String birthmonth,
			String birthdate){
		//인서트될 칼럼과 데이터를 선언한다
		ContentValues values = new  ContentValues();

		values.put("sex", sex);
		values.put("name", name);
		values.put("birthyear", birthyear);
		values.put("birthmonth", birthmonth);
		values.put("birthdate", birthdate);
		BodyFatDatabase.insert("first", values);
	}
	
	/**
	 * Keys must match the food table's column names exactly, including foodyaer. SQLite rejects a
	 * row with an unknown key, and insert reports that as -1 without throwing, so the caller sees
	 * no error.
	 */
	public static void insertFood(
			String foodyear,
			String foodmonth,
			String fooddate,
			String foodname,
			String foodgram,
			String foodcount,
			String foodcal){
		//인서트될 칼럼과 데이터를 선언한다
		ContentValues values = new  ContentValues();

		values.put("foodyaer", foodyear);
		values.put("foodmonth", foodmonth);
		values.put("fooddate", fooddate);
		values.put("foodname", foodname);
		values.put("foodgram", foodgram);
		values.put("foodcount", foodcount);
		values.put("foodcal", foodcal);
				
		BodyFatDatabase.insert("food", values);
	}
	
	/**
	 * Writes one alarm row per call: a sound value and eight yesno flags.
	 */
	public static void insertAlarm(String sound, String yesNo1, String yesNo2,
			String yesNo3, String yesNo4, String yesNo5, String yesNo6, String yesNo7,
			String yesNo8)
	{
		//인서트될 칼럼과 데이터를 선언한다
		ContentValues values = new  ContentValues();
		values.put("sound", sound);
		values.put("yesno1", yesNo1);
		values.put("yesno2", yesNo2);
		values.put("yesno3", yesNo3);
		values.put("yesno4", yesNo4);
		values.put("yesno5", yesNo5);
		values.put("yesno6", yesNo6);
		values.put("yesno7", yesNo7);
		values.put("yesno8", yesNo8);
		BodyFatDatabase.insert("alarm", values);
	}
	
	public static void insertLogData(
			String weightlog,
			String fatlog,
			String fat2log,
			String waterlog,
			String musclelog,
			String bonelog,
			String glueLog,
			String mess1log,
			String mess2log,
			String checkgluelog
			){
		//인서트될 칼럼과 데이터를 선언한다
						ContentValues values = new  ContentValues();
		                     
						values.put("weightlog", weightlog);
						values.put("fatlog", fatlog);
						values.put("fat2log", fat2log);
						values.put("waterlog", waterlog);
						values.put("musclelog", musclelog);
						values.put("bonelog", bonelog);
						values.put("gluelog", glueLog);
						values.put("mess1log", mess1log);
						values.put("mess2log", mess2log);
						values.put("checkgluelog", checkgluelog);
						BodyFatDatabase.insert("logdata", values);   
	}
	
	/**
	 * bone is put before glue here but declared last in the table; order does not matter because
	 * values are matched by column name.
	 */
	public static void insertBodyFat(
			String weight,
			String fat,         
			String water,     
			String muscle,     
			String BMR,     
			String visceralfat,     
			String bone,         
			String glue,
			String mess1,
			String mess2,
			String checkglue
			){
						//인서트될 칼럼과 데이터를 선언한다
						ContentValues values = new  ContentValues();
		                           
						values.put("weight", weight);
						values.put("fat", fat);
						values.put("water", water);
						values.put("muscle", muscle);
						values.put("BMR", BMR);
						values.put("visceralfat", visceralfat);
						values.put("bone", bone);
						values.put("glue", glue);
						values.put("mess1", mess1);
						values.put("mess2", mess2);
						values.put("checkglue", checkglue);

						BodyFatDatabase.insert("bodyfat", values);    
	}
	
	/**
	 * A food entry and the body readings share one row, written to newfood.
	 */
	public static void insertNewFood(
			String foodyear2,
			String foodmonth2,
			String fooddate2,
			String foodname2,
			String foodgram2,
			String foodcount2,
			String foodcal2,
			
			String weight,
			String bodyfat,
			String bodyfat2,
			String water,
			String bone,
			String muscle,
			String bodyage	
			){
						//인서트될 칼럼과 데이터를 선언한다
						ContentValues values = new  ContentValues();
		                     
						values.put("foodyaer2", foodyear2);
						values.put("foodmonth2", foodmonth2);
						values.put("fooddate2", fooddate2);
						values.put("foodname2", foodname2);
						values.put("foodgram2", foodgram2);
						values.put("foodcount2", foodcount2);
						values.put("foodcal2", foodcal2);
						
						values.put("weight", weight);
						values.put("bodyfat", bodyfat);
						values.put("bodyfat2", bodyfat2);
						values.put("water", water);
						values.put("bone", bone);
						values.put("muscle", muscle);
						values.put("bodyage", bodyage);

						BodyFatDatabase.insert("newfood", values);    
	}
	
	 /**
	  * Pairs names[k] with values[k]. values must be at least as long as names or the loop throws
	  * ArrayIndexOutOfBoundsException. An empty names array leaves the ContentValues empty, and
	  * SQLiteDatabase.update rejects that with IllegalArgumentException.
	  */
	 public static void updateFields(String table, String[] names, String[] values, String whereClause, String[] whereArgs)
	    {
	        ContentValues updateValues = new ContentValues();
	        updateValues.clear();
	        for (int loop = 0; loop < names.length; loop++)
	        {
	            updateValues.put(names[loop], values[loop]);
	        }
	        
	        long i = BodyFatDatabase.update(table, updateValues, whereClause, whereArgs);
	    }
	
	public static  void insertBodyYear(String year){

        //인서트될 칼럼과 데이터를 선언한다
        ContentValues values = new  ContentValues();
        values.put("bodyyear", year);
        
        BodyFatDatabase.insert("bodyyear", values);
}
	/**
	 * Stores one timestamp as separate text fields; no format or range is checked.
	 */
	public static  void insertCalendar(String year, String month, String date, String hour, String min){

		//인서트될 칼럼과 데이터를 선언한다
		ContentValues values = new  ContentValues();
		values.put("year", year);
		values.put("month", month);
		values.put("date", date);
		values.put("hour", hour);
		values.put("min", min);

		BodyFatDatabase.insert("calendar", values);
	}
	
	/**
	 * Each call adds a row holding a timestamp plus the count and amount text.
	 */
	public static  void insertWater(String year, String month, String date, String hour, String min, String count,
			String amount){

		//인서트될 칼럼과 데이터를 선언한다
		ContentValues values = new  ContentValues();
		values.put("year", year);
		values.put("month", month);
		values.put("date", date);
		values.put("hour", hour);
		values.put("min", min);
		values.put("count", count);
		values.put("amount", amount);

		BodyFatDatabase.insert("water", values);
	}
	/**
	 * Same columns as insertNewFood, but written to newfood2, whose schema matches newfood.
	 */
	public static  void insertNewFood2(
			String foodyear2,
			String foodmonth2,
			String fooddate2,
			String foodname2,
			String foodgram2,
			String foodcount2,
			String foodcal2,
			
			String weight,
			String bodyfat,
			String bodyfat2,
			String water,
			String bone,
			String muscle,
			String bodyage	
			){
						//인서트될 칼럼과 데이터를 선언한다
						ContentValues values = new  ContentValues();
		                     
						values.put("foodyaer2", foodyear2);
						values.put("foodmonth2", foodmonth2);
						values.put("fooddate2", fooddate2);
						values.put("foodname2", foodname2);
						values.put("foodgram2", foodgram2);
						values.put("foodcount2", foodcount2);
						values.put("foodcal2", foodcal2);
						
						values.put("weight", weight);
						values.put("bodyfat", bodyfat);
						values.put("bodyfat2", bodyfat2);
						values.put("water", water);
						values.put("bone", bone);
						values.put("muscle", muscle);
						values.put("bodyage", bodyage);
						BodyFatDatabase.insert("newfood2", values);    
	}
	
	public static void insertMail(String mail){
		//인서트될 칼럼과 데이터를 선언한다
		ContentValues values = new  ContentValues();
		values.put("mail", mail);
		BodyFatDatabase.insert("mail", values);
	}
	
	/**
	 * Same five columns as insertCalendar, stored in weekAlarm instead.
	 */
	public static void insertWeekAlarm(String year, String month, String date, String hour, String min)
	{

		//인서트될 칼럼과 데이터를 선언한다
		ContentValues values = new  ContentValues();
		values.put("year", year);
		values.put("month", month);
		values.put("date", date);
		values.put("hour", hour);
		values.put("min", min);

		BodyFatDatabase.insert("weekAlarm", values);
	} 
	
	/**
	 * Empties the table but keeps its schema by deleting with a null where clause; returns how
	 * many rows were removed.
	 */
	public static  int deleteTable(String table_name){
		ContentValues values = new  ContentValues();
		int count = delete(table_name, null, null);
		return count;
	} 
}
