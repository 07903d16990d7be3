/*
 * Handles a click that either sends the user to a device list or, when no devices exist, seeds and
 * schedules alarms before opening the agreement screen. The device and alarm cursors come in from
 * MainActivity at construction, and only their counts decide the path. On the seeding path, fixed
 * date and time rows are written through the activity's dbHelper. The whole weekAlarm table is
 * then read back, and each future row gets an AlarmManager alarm that broadcasts to
 * Alarm_Receive2. The listener works through shared MainActivity fields (dbHelper, alarmManager,
 * targetCalendar, currentCalendar, pendingIntent, intent), overwriting them as it goes.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.view.View;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Click handler holding the activity and two cursors; it keeps no state of its own beyond these
 * references.
 */
class WeekAlarmClickListener implements View.OnClickListener {
    final MainActivity activity;
    /**
     * Only its row count is read; a non-zero count sends the click to Devicelist_alert.
     */
    final Cursor deviceCursor;
    /**
     * Only its row count is read. When it is zero and there are no devices, the alarm rows are
     * seeded and scheduled.
     */
    final Cursor alarmCursor;

    WeekAlarmClickListener(MainActivity main,Cursor devices, Cursor alarms) {
        activity = main;
        deviceCursor = devices;
        alarmCursor = alarms;
    }

    /**
     * Marks the method for Lollipop so setAlarmClock and AlarmClockInfo compile without lint
     * errors. The runtime SDK check below decides which call actually runs.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v)     {
        deviceCursor.moveToFirst();
        // With no devices, this branch always ends by opening agreepage. Seeding happens only when
        // the alarm cursor is also empty, so opening the screen again with alarm rows present
        // skips straight to the new activity.
        if (deviceCursor.getCount()==0)
        {
            if(alarmCursor.getCount()==0)
            {
                // Each call stores year, month (1 to 12), day, hour and minute as strings. These
                // are read back by column name and parsed with Integer.parseInt, so every value
                // must stay a plain decimal number. All rows use hour "18" or "12" and minute
                // "00", and they are listed in ascending date order across 205 calls.
                activity.dbHelper.insertWeekAlarm("2016","8","27","18","00");
                activity.dbHelper.insertWeekAlarm("2016","8","28","12","00");
                activity.dbHelper.insertWeekAlarm("2016","9","2","18","00");
                activity.dbHelper.insertWeekAlarm("2016","9","3","18","00");
                activity.dbHelper.insertWeekAlarm("2016","9","4","12","00");
                activity.dbHelper.insertWeekAlarm("2016","9","9","18","00");
                activity.dbHelper.insertWeekAlarm("2016","9","10","18","00");
                activity.dbHelper.insertWeekAlarm("2016","9","11","12","00");
                activity.dbHelper.insertWeekAlarm("2016","9","13","18","00");
                activity.dbHelper.insertWeekAlarm("2016","9","14","18","00");
                activity.dbHelper.insertWeekAlarm("2016","9","15","18","00");
                activity.dbHelper.insertWeekAlarm("2016","9","16","18","00");
                activity.dbHelper.insertWeekAlarm("2016","9","17","18","00");
                activity.dbHelper.insertWeekAlarm("2016","9","18","12","00");
                activity.dbHelper.insertWeekAlarm("2016","9","23","18","00");
                activity.dbHelper.insertWeekAlarm("2016","9","24","18","00");
                activity.dbHelper.insertWeekAlarm("2016","9","25","12","00");
                activity.dbHelper.insertWeekAlarm("2016","9","30","18","00");
                activity.dbHelper.insertWeekAlarm("2016","10","1","18","00");
                activity.dbHelper.insertWeekAlarm("2016","10","2","18","00");
                activity.dbHelper.insertWeekAlarm("2016","10","3","12","00");
                activity.dbHelper.insertWeekAlarm("2016","10","7","18","00");
                activity.dbHelper.insertWeekAlarm("2016","10","8","18","00");
                activity.dbHelper.insertWeekAlarm("2016","10","9","12","00");
                activity.dbHelper.insertWeekAlarm("2016","10","14","18","00");
                activity.dbHelper.insertWeekAlarm("2016","10","15","18","00");
                activity.dbHelper.insertWeekAlarm("2016","10","16","12","00");
                activity.dbHelper.insertWeekAlarm("2016","10","21","18","00");
                activity.dbHelper.insertWeekAlarm("2016","10","22","18","00");
                activity.dbHelper.insertWeekAlarm("2016","10","23","12","00");
                activity.dbHelper.insertWeekAlarm("2016","10","28","18","00");
                activity.dbHelper.insertWeekAlarm("2016","10","29","18","00");
                activity.dbHelper.insertWeekAlarm("2016","10","30","12","00");
                activity.dbHelper.insertWeekAlarm("2016","11","4","18","00");
                activity.dbHelper.insertWeekAlarm("2016","11","5","18","00");
                activity.dbHelper.insertWeekAlarm("2016","11","6","12","00");
                activity.dbHelper.insertWeekAlarm("2016","11","11","18","00");
                activity.dbHelper.insertWeekAlarm("2016","11","12","18","00");
                activity.dbHelper.insertWeekAlarm("2016","11","13","12","00");
                activity.dbHelper.insertWeekAlarm("2016","11","18","18","00");
                activity.dbHelper.insertWeekAlarm("2016","11","19","18","00");
                activity.dbHelper.insertWeekAlarm("2016","11","20","12","00");
                activity.dbHelper.insertWeekAlarm("2016","11","25","18","00");
                activity.dbHelper.insertWeekAlarm("2016","11","26","18","00");
                activity.dbHelper.insertWeekAlarm("2016","11","27","12","00");
                activity.dbHelper.insertWeekAlarm("2016","12","2","18","00");
                activity.dbHelper.insertWeekAlarm("2016","12","3","18","00");
                activity.dbHelper.insertWeekAlarm("2016","12","4","12","00");
                activity.dbHelper.insertWeekAlarm("2016","12","9","18","00");
                activity.dbHelper.insertWeekAlarm("2016","12","10","18","00");
                activity.dbHelper.insertWeekAlarm("2016","12","11","12","00");
                activity.dbHelper.insertWeekAlarm("2016","12","16","18","00");
                activity.dbHelper.insertWeekAlarm("2016","12","17","18","00");
                activity.dbHelper.insertWeekAlarm("2016","12","18","12","00");
                activity.dbHelper.insertWeekAlarm("2016","12","23","18","00");
                activity.dbHelper.insertWeekAlarm("2016","12","24","18","00");
                activity.dbHelper.insertWeekAlarm("2016","12","25","12","00");
                activity.dbHelper.insertWeekAlarm("2016","12","30","18","00");
                activity.dbHelper.insertWeekAlarm("2016","12","31","18","00");
                // The year changes here; rows keep the same string format, and the month number
                // starts again at "1".
                activity.dbHelper.insertWeekAlarm("2017","1","1","12","00");
                activity.dbHelper.insertWeekAlarm("2017","1","6","18","00");
                activity.dbHelper.insertWeekAlarm("2017","1","7","18","00");
                activity.dbHelper.insertWeekAlarm("2017","1","8","12","00");
                activity.dbHelper.insertWeekAlarm("2017","1","13","18","00");
                activity.dbHelper.insertWeekAlarm("2017","1","14","18","00");
                activity.dbHelper.insertWeekAlarm("2017","1","15","12","00");
                activity.dbHelper.insertWeekAlarm("2017","1","20","18","00");
                activity.dbHelper.insertWeekAlarm("2017","1","21","18","00");
                activity.dbHelper.insertWeekAlarm("2017","1","22","12","00");
                activity.dbHelper.insertWeekAlarm("2017","1","26","18","00");
                activity.dbHelper.insertWeekAlarm("2017","1","27","18","00");
                activity.dbHelper.insertWeekAlarm("2017","1","28","18","00");
                activity.dbHelper.insertWeekAlarm("2017","1","29","18","00");
                activity.dbHelper.insertWeekAlarm("2017","1","30","12","00");
                activity.dbHelper.insertWeekAlarm("2017","2","3","18","00");
                activity.dbHelper.insertWeekAlarm("2017","2","4","18","00");
                activity.dbHelper.insertWeekAlarm("2017","2","5","12","00");
                activity.dbHelper.insertWeekAlarm("2017","2","10","18","00");
                activity.dbHelper.insertWeekAlarm("2017","2","11","18","00");
                activity.dbHelper.insertWeekAlarm("2017","2","12","12","00");
                activity.dbHelper.insertWeekAlarm("2017","2","17","18","00");
                activity.dbHelper.insertWeekAlarm("2017","2","18","18","00");
                activity.dbHelper.insertWeekAlarm("2017","2","19","12","00");
                activity.dbHelper.insertWeekAlarm("2017","2","24","18","00");
                activity.dbHelper.insertWeekAlarm("2017","2","25","18","00");
                activity.dbHelper.insertWeekAlarm("2017","2","26","12","00");
                activity.dbHelper.insertWeekAlarm("2017","2","28","18","00");
                activity.dbHelper.insertWeekAlarm("2017","3","1","12","00");
                activity.dbHelper.insertWeekAlarm("2017","3","3","18","00");
                activity.dbHelper.insertWeekAlarm("2017","3","4","18","00");
                activity.dbHelper.insertWeekAlarm("2017","3","5","12","00");
                activity.dbHelper.insertWeekAlarm("2017","3","10","18","00");
                activity.dbHelper.insertWeekAlarm("2017","3","11","18","00");
                activity.dbHelper.insertWeekAlarm("2017","3","12","12","00");
                activity.dbHelper.insertWeekAlarm("2017","3","17","18","00");
                activity.dbHelper.insertWeekAlarm("2017","3","18","18","00");
                activity.dbHelper.insertWeekAlarm("2017","3","19","12","00");
                activity.dbHelper.insertWeekAlarm("2017","3","24","18","00");
                activity.dbHelper.insertWeekAlarm("2017","3","25","18","00");
                activity.dbHelper.insertWeekAlarm("2017","3","26","12","00");
                activity.dbHelper.insertWeekAlarm("2017","3","31","18","00");
                activity.dbHelper.insertWeekAlarm("2017","4","1","18","00");
                activity.dbHelper.insertWeekAlarm("2017","4","2","12","00");
                activity.dbHelper.insertWeekAlarm("2017","4","7","18","00");
                activity.dbHelper.insertWeekAlarm("2017","4","8","18","00");
                activity.dbHelper.insertWeekAlarm("2017","4","9","12","00");
                activity.dbHelper.insertWeekAlarm("2017","4","14","18","00");
                activity.dbHelper.insertWeekAlarm("2017","4","15","18","00");
                activity.dbHelper.insertWeekAlarm("2017","4","16","12","00");
                activity.dbHelper.insertWeekAlarm("2017","4","21","18","00");
                activity.dbHelper.insertWeekAlarm("2017","4","22","18","00");
                activity.dbHelper.insertWeekAlarm("2017","4","23","12","00");
                activity.dbHelper.insertWeekAlarm("2017","4","28","18","00");
                activity.dbHelper.insertWeekAlarm("2017","4","29","18","00");
                activity.dbHelper.insertWeekAlarm("2017","4","30","12","00");
                activity.dbHelper.insertWeekAlarm("2017","5","2","18","00");
                activity.dbHelper.insertWeekAlarm("2017","5","3","12","00");
                activity.dbHelper.insertWeekAlarm("2017","5","4","18","00");
                activity.dbHelper.insertWeekAlarm("2017","5","5","18","00");
                activity.dbHelper.insertWeekAlarm("2017","5","6","18","00");
                activity.dbHelper.insertWeekAlarm("2017","5","7","12","00");
                activity.dbHelper.insertWeekAlarm("2017","5","12","18","00");
                activity.dbHelper.insertWeekAlarm("2017","5","13","18","00");
                activity.dbHelper.insertWeekAlarm("2017","5","14","12","00");
                activity.dbHelper.insertWeekAlarm("2017","5","19","18","00");
                activity.dbHelper.insertWeekAlarm("2017","5","20","18","00");
                activity.dbHelper.insertWeekAlarm("2017","5","21","12","00");
                activity.dbHelper.insertWeekAlarm("2017","5","26","18","00");
                activity.dbHelper.insertWeekAlarm("2017","5","27","18","00");
                activity.dbHelper.insertWeekAlarm("2017","5","28","12","00");
                activity.dbHelper.insertWeekAlarm("2017","6","2","18","00");
                activity.dbHelper.insertWeekAlarm("2017","6","3","18","00");
                activity.dbHelper.insertWeekAlarm("2017","6","4","12","00");
                activity.dbHelper.insertWeekAlarm("2017","6","5","18","00");
                activity.dbHelper.insertWeekAlarm("2017","6","6","12","00");
                activity.dbHelper.insertWeekAlarm("2017","6","9","18","00");
                activity.dbHelper.insertWeekAlarm("2017","6","10","18","00");
                activity.dbHelper.insertWeekAlarm("2017","6","11","12","00");
                activity.dbHelper.insertWeekAlarm("2017","6","16","18","00");
                activity.dbHelper.insertWeekAlarm("2017","6","17","18","00");
                activity.dbHelper.insertWeekAlarm("2017","6","18","12","00");
                activity.dbHelper.insertWeekAlarm("2017","6","23","18","00");
                activity.dbHelper.insertWeekAlarm("2017","6","24","18","00");
                activity.dbHelper.insertWeekAlarm("2017","6","25","12","00");
                activity.dbHelper.insertWeekAlarm("2017","6","30","18","00");
                activity.dbHelper.insertWeekAlarm("2017","7","1","18","00");
                activity.dbHelper.insertWeekAlarm("2017","7","2","12","00");
                activity.dbHelper.insertWeekAlarm("2017","7","7","18","00");
                activity.dbHelper.insertWeekAlarm("2017","7","8","18","00");
                activity.dbHelper.insertWeekAlarm("2017","7","9","12","00");
                activity.dbHelper.insertWeekAlarm("2017","7","14","18","00");
                activity.dbHelper.insertWeekAlarm("2017","7","15","18","00");
                activity.dbHelper.insertWeekAlarm("2017","7","16","12","00");
                activity.dbHelper.insertWeekAlarm("2017","7","21","18","00");
                activity.dbHelper.insertWeekAlarm("2017","7","22","18","00");
                activity.dbHelper.insertWeekAlarm("2017","7","23","12","00");
                activity.dbHelper.insertWeekAlarm("2017","7","28","18","00");
                activity.dbHelper.insertWeekAlarm("2017","7","29","18","00");
                activity.dbHelper.insertWeekAlarm("2017","7","30","12","00");
                activity.dbHelper.insertWeekAlarm("2017","8","4","18","00");
                activity.dbHelper.insertWeekAlarm("2017","8","5","18","00");
                activity.dbHelper.insertWeekAlarm("2017","8","6","12","00");
                activity.dbHelper.insertWeekAlarm("2017","8","11","18","00");
                activity.dbHelper.insertWeekAlarm("2017","8","12","18","00");
                activity.dbHelper.insertWeekAlarm("2017","8","13","12","00");
                activity.dbHelper.insertWeekAlarm("2017","8","14","18","00");
                activity.dbHelper.insertWeekAlarm("2017","8","15","12","00");
                activity.dbHelper.insertWeekAlarm("2017","8","18","18","00");
                activity.dbHelper.insertWeekAlarm("2017","8","19","18","00");
                activity.dbHelper.insertWeekAlarm("2017","8","20","12","00");
                activity.dbHelper.insertWeekAlarm("2017","8","25","18","00");
                activity.dbHelper.insertWeekAlarm("2017","8","26","18","00");
                activity.dbHelper.insertWeekAlarm("2017","8","27","12","00");
                activity.dbHelper.insertWeekAlarm("2017","9","1","18","00");
                activity.dbHelper.insertWeekAlarm("2017","9","2","18","00");
                activity.dbHelper.insertWeekAlarm("2017","9","3","12","00");
                activity.dbHelper.insertWeekAlarm("2017","9","8","18","00");
                activity.dbHelper.insertWeekAlarm("2017","9","9","18","00");
                activity.dbHelper.insertWeekAlarm("2017","9","10","12","00");
                activity.dbHelper.insertWeekAlarm("2017","9","15","18","00");
                activity.dbHelper.insertWeekAlarm("2017","9","16","18","00");
                activity.dbHelper.insertWeekAlarm("2017","9","17","12","00");
                activity.dbHelper.insertWeekAlarm("2017","9","22","18","00");
                activity.dbHelper.insertWeekAlarm("2017","9","23","18","00");
                activity.dbHelper.insertWeekAlarm("2017","9","24","12","00");
                activity.dbHelper.insertWeekAlarm("2017","9","29","18","00");
                activity.dbHelper.insertWeekAlarm("2017","9","30","18","00");
                activity.dbHelper.insertWeekAlarm("2017","10","1","12","00");
                activity.dbHelper.insertWeekAlarm("2017","10","2","18","00");
                activity.dbHelper.insertWeekAlarm("2017","10","3","18","00");
                activity.dbHelper.insertWeekAlarm("2017","10","4","18","00");
                activity.dbHelper.insertWeekAlarm("2017","10","5","18","00");
                activity.dbHelper.insertWeekAlarm("2017","10","6","18","00");
                activity.dbHelper.insertWeekAlarm("2017","10","7","18","00");
                activity.dbHelper.insertWeekAlarm("2017","10","8","18","00");
                activity.dbHelper.insertWeekAlarm("2017","10","9","12","00");
                activity.dbHelper.insertWeekAlarm("2017","10","13","18","00");
                activity.dbHelper.insertWeekAlarm("2017","10","14","18","00");
                activity.dbHelper.insertWeekAlarm("2017","10","15","12","00");
                activity.dbHelper.insertWeekAlarm("2017","10","20","18","00");
                activity.dbHelper.insertWeekAlarm("2017","10","21","18","00");
                activity.dbHelper.insertWeekAlarm("2017","10","22","12","00");
                activity.dbHelper.insertWeekAlarm("2017","10","27","18","00");
                activity.dbHelper.insertWeekAlarm("2017","10","28","18","00");
                // Last seeded row. The scheduling loop below only sees what the table holds, so no
                // alarm is set for times beyond the latest stored row.
                activity.dbHelper.insertWeekAlarm("2017","10","29","12","00");

                // Reads back every stored row, not just the ones inserted above, so alarms are
                // scheduled for the full table contents.
                Cursor cursor = activity.dbHelper.query("weekAlarm", null, null, null, null);
                // The calendar starts at the current time. Because set(year, month, day, hour,
                // minute) below leaves SECOND and MILLISECOND untouched, each target time carries
                // the seconds and milliseconds of this moment.
                activity.targetCalendar=new GregorianCalendar();
                cursor.moveToLast();
                // Fetched once and reused for every row in the loop.
                activity.alarmManager = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
                // Puts the cursor on the first row before the loop. Each pass reads the current
                // row and then advances with moveToNext, so pass i reads row i.
                cursor.moveToFirst();
                // db 가 비어 있지 않은 경우
                if(cursor.getCount() > 0)
                {
                    for(int i = 0; i < cursor.getCount(); i++)
                    {
                        String y=cursor.getString(cursor.getColumnIndex("year"));
                        String mon=cursor.getString(cursor.getColumnIndex("month"));
                        String date=cursor.getString(cursor.getColumnIndex("date"));
                        String hr=cursor.getString(cursor.getColumnIndex("hour"));
                        String min=cursor.getString(cursor.getColumnIndex("min"));
                        // A non-numeric stored value would throw NumberFormatException here and
                        // end the click handler before the activity switch.
                        int year = Integer.parseInt(y);
                        int month = Integer.parseInt(mon);
                        int day = Integer.parseInt(date);
                        int hour = Integer.parseInt(hr);
                        int minute = Integer.parseInt(min);
                        // Calendar months are 0-based, so the stored 1-based month is shifted
                        // down. For example, "8" becomes index 7, which Calendar treats as August.
                        activity.targetCalendar.set(year, month-1, day, hour, minute);
                        // A fresh "now" is taken on every pass, so the future check uses the time
                        // at which that row is handled.
                        activity.currentCalendar = Calendar.getInstance();
                        int t_year = activity.currentCalendar.get(Calendar.YEAR);
                        int t_month = activity.currentCalendar.get(Calendar.MONTH)+1;
                        int t_day = activity.currentCalendar.get(Calendar.DAY_OF_MONTH);
                        int t_hour = activity.currentCalendar.get(Calendar.HOUR_OF_DAY);
                        int t_minute = activity.currentCalendar.get(Calendar.MINUTE);

                        // Both values are epoch milliseconds in the default time zone, so their
                        // difference is the wait until the target.
                        long yeartime = activity.targetCalendar.getTimeInMillis(); // 목표 날짜
                        long curtime = activity.currentCalendar.getTimeInMillis(); // 현재 날짜

                        // Integer division truncates toward zero. A target 90 500 ms ahead gives
                        // 90 and is scheduled, while one 999 ms ahead gives 0 and is skipped, as
                        // is any past time.
                        long second = ((yeartime - curtime)/(1000));
                        long days = second / (24 * 3600);

                        // Every row builds the same explicit broadcast intent to Alarm_Receive2
                        // with no extras.
                        Intent intent = new Intent(activity.getApplicationContext(),Alarm_Receive2.class);
                        // The loop index is the request code, so rows 0..n-1 get distinct
                        // PendingIntents even though their intents are equal. With a shared code,
                        // FLAG_UPDATE_CURRENT would return the same PendingIntent, and each
                        // AlarmManager call would replace the previous alarm instead of adding
                        // one.
                        activity.pendingIntent=PendingIntent.getBroadcast(activity.getApplicationContext(),i,intent,PendingIntent.FLAG_UPDATE_CURRENT);
                        // Only rows still in the future are registered; past rows are read but
                        // produce no alarm.
                        if(second>0) {
                            // On API 21 and above, setAlarmClock schedules an exact alarm that can
                            // wake the device. The same PendingIntent is passed as the
                            // AlarmClockInfo show intent.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                activity.alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(activity.targetCalendar.getTimeInMillis(), activity.pendingIntent), activity.pendingIntent);
                            // Exactly one of these two version checks is true, so each future row
                            // is registered once. Older releases use set with RTC_WAKEUP at the
                            // same trigger time.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                                activity.alarmManager.set(AlarmManager.RTC_WAKEUP, activity.targetCalendar.getTimeInMillis(), activity.pendingIntent);
                        }
                        // Advancing at the end of each pass keeps the cursor position equal to i
                        // for the next request code.
                        cursor.moveToNext();
                    }
                }
                // db 사용 종료시 닫아 준다.
                cursor.close();
            }
            // Reached whenever the device cursor is empty, whether or not alarms were just seeded.
            // finish() removes MainActivity so Back does not return to it.
            activity.intent = new Intent(activity.getApplicationContext(), agreepage.class);
            activity.startActivity(activity.intent);
            activity.finish();
        }
        // A separate check rather than an else: the first branch runs only when the count is zero,
        // so at most one branch runs per click.
        if( deviceCursor.getCount()!=0)
        {
            // With at least one device, no alarm work is done; the user goes straight to the
            // device list, and MainActivity is finished.
            activity.intent = new Intent(activity.getApplicationContext(), Devicelist_alert.class);
            activity.startActivity(activity.intent);
            activity.finish();
        }
    }
}
