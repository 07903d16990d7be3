/*
 * Handles the confirm button of addfoodActivity's count dialog. When extraEdit holds text, it
 * saves the chosen food twice: once through insertFood with "1", "1", "1" in the date fields, and
 * once through insertNewFood with today's date and the activity's body measurements. It then
 * schedules a broadcast to Alarm_Receive4 at 23:59:59 today and returns the food name, count and
 * calories to the caller with RESULT_OK. An empty input does nothing.
 */
package com.dalriro.bodyfatscale;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.util.Calendar;

class SetAlarmDialogListener implements DialogInterface.OnClickListener {
    final addfoodActivity activity;

    SetAlarmDialogListener(addfoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        // length() counts characters, so even a single space passes this check.
        if (activity.extraEdit.length() > 0) {
            Calendar currentCalendar = Calendar.getInstance();
            int year = currentCalendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1; March gives 3.
            int month = currentCalendar.get(Calendar.MONTH) + 1;
            int day = currentCalendar.get(Calendar.DAY_OF_MONTH);

            activity.dbHelper.insertFood("1", "1", "1", activity.selectedFood, activity.amount, activity.extraEdit.getText().toString(), activity.foodCal);
            activity.dbHelper.insertNewFood(String.valueOf(year), String.valueOf(month), String.valueOf(day), activity.selectedFood, activity.amount, activity.extraEdit.getText().toString(), activity.foodCal, activity.weight, activity.fat, activity.visceralFat, activity.water, activity.bone, activity.muscle, activity.bodyYear);
            activity.alarmManager = (AlarmManager) activity.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            Calendar calendar3 = Calendar.getInstance();
            calendar1.getTimeInMillis();
            int year2 = calendar1.get(Calendar.YEAR);
            int month2 = calendar1.get(Calendar.MONTH) + 1;
            int day2 = calendar1.get(Calendar.DAY_OF_MONTH);
            // Resets calendar2 to the current date, hour and minute and leaves seconds and
            // milliseconds as they were. The month's +1 and -1 cancel out.
            calendar2.set(calendar2.get(Calendar.YEAR), (calendar2.get(Calendar.MONTH) + 1) - 1, calendar2.get(Calendar.DAY_OF_MONTH), calendar2.get(Calendar.HOUR_OF_DAY), calendar2.get(Calendar.MINUTE));
            // end of the current day
            calendar3.set(year2, month2 - 1, day2, 23, 59, 59);

            long monAlarm2;
            long monAlarm3;


            monAlarm2 = calendar2.getTimeInMillis();
            monAlarm3 = calendar3.getTimeInMillis();

            Log.e("monAlarm2", String.valueOf(monAlarm2));
            Log.e("monAlarm3", String.valueOf(monAlarm3));

            // End of day is later than now except during the day's last second. In that case no
            // alarm is set, the toast appears and the activity stays open, although both rows were
            // already inserted above. Example: a save at 18:30 sets the alarm for 23:59:59 the
            // same day.
            if (calendar3.getTimeInMillis() > calendar2.getTimeInMillis()) {
                Intent intent = new Intent(activity.getApplicationContext(), Alarm_Receive4.class);
                // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time,
                // so each save replaces the pending Alarm_Receive4 alarm instead of adding
                // another.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(activity.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // These checks use the API level; setAlarmClock needs API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The same PendingIntent serves as the show intent that the system offers
                        // for viewing the alarm.
                        activity.alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(calendar3.getTimeInMillis(), pendingIntent), pendingIntent);
                    }
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    // Older platforms use set with RTC_WAKEUP, which wakes the device at the given
                    // wall-clock time.
                    activity.alarmManager.set(AlarmManager.RTC_WAKEUP, calendar3.getTimeInMillis(), pendingIntent);
                }
                // The launching intent is reused as the result, so the caller also gets back any
                // extras it sent, alongside the three added here.
                Intent resultIntent = activity.getIntent();
                resultIntent.putExtra("foodname", activity.selectedFood);
                resultIntent.putExtra("foodcount", activity.extraEdit.getText().toString());
                resultIntent.putExtra("foodcal", activity.foodCal);

                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
            } else {
                Toast.makeText(activity.getApplicationContext(), "Input count", Toast.LENGTH_SHORT).show();
            }


        }
    }
}
