package com.dalriro.bodyfatscale;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.skyfishjy.library.RippleBackground;

import java.util.Calendar;

/**
 * The launcher: a splash whose ripple each tap on its centre stops or starts, and a start control
 * that leads a new user to the terms and a known one to the entry dialog. It also sets the daily
 * reminder a day ahead, as the reminder then sets itself.
 */
public class MainActivity extends Activity {
    BodyFatDatabase dbHelper;
    Intent intent;
    AlarmManager alarmManager;
    PendingIntent pendingIntent;
    Calendar targetCalendar;
    Calendar currentCalendar;
    int rippleToggleCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dbHelper = new BodyFatDatabase(this);
        // Both cursors go to the start listener and stay open for it.
        Cursor profileCursor = BodyFatDatabase.query("first", null, null, null, null);
        Cursor weekAlarmCursor = BodyFatDatabase.query("weekAlarm", null, null, null, null);

        RippleBackground ripple = (RippleBackground) findViewById(R.id.ripple_background);
        ripple.startRippleAnimation();
        // The ripple already runs, so the first tap stops it.
        rippleToggleCount = 1;
        findViewById(R.id.ripple_centre).setOnClickListener(new RippleToggleListener(this, ripple));
        findViewById(R.id.start).setOnClickListener(new WeekAlarmClickListener(this, profileCursor, weekAlarmCursor));

        // A first start stores the alert settings that the information page starts from ("0": no
        // choice made yet), so that the reminders find a row to read.
        Cursor alarmCursor = BodyFatDatabase.query("alarm", null, null, null, null);
        // Only an empty table gets the defaults, so later launches keep the stored choices and add
        // no rows.
        if (alarmCursor.getCount() == 0) {
            BodyFatDatabase.insertAlarm("0", "0", "0", "0", "0", "0", "0", "0", "0");
        }
        alarmCursor.close();

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        currentCalendar = Calendar.getInstance();
        pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, Alarm_Receive.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // 1000 × 60 × 60 × 24 = 86,400,000 ms is one day and stays within int range. The same
        // request code and receiver yield the same PendingIntent, so each launch moves the
        // reminder to a day from now instead of adding another.
        alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(currentCalendar.getTimeInMillis() + 1000 * 60 * 60 * 24, pendingIntent), pendingIntent);
    }
}
