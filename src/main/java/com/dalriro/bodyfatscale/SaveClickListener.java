package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Stores the reading on screen: its values, its grades, today's date and the body age, one row in
 * each of bodyfat, logdata, calendar and bodyyear, which the log and the charts read in step. Blood
 * sugar and pressure start as "No data" until entered.
 */
class SaveClickListener implements View.OnClickListener {
    final activityslide activity;

    SaveClickListener(activityslide activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Argument order must match insertBodyFat's parameters. The three "No data" values and the
        // trailing "0" fill fields this screen does not measure.
        BodyFatDatabase.insertBodyFat(activity.weightText.getText().toString(), activity.fatText.getText().toString(),
                activity.waterText.getText().toString(), activity.muscleText.getText().toString(),
                activity.bmrText.getText().toString(), activity.visceralFatText.getText().toString(),
                activity.boneText.getText().toString(), "No data", "No data", "No data", "0");
        BodyFatDatabase.insertLogData(activity.weightMainText.getText().toString(), activity.bodyFat1MainText.getText().toString(),
                activity.bodyFat2MainText.getText().toString(), activity.waterMainText.getText().toString(),
                activity.muscleMainText.getText().toString(), activity.boneMainText.getText().toString(),
                "No data", "No data", "No data", "0");
        // One Calendar is read for all five fields, so they come from the same instant.
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added and March is stored as "3". Nothing is
        // padded, so 9:05 is stored as "9" and "5".
        BodyFatDatabase.insertCalendar(String.valueOf(now.get(Calendar.YEAR)), String.valueOf(now.get(Calendar.MONTH) + 1),
                String.valueOf(now.get(Calendar.DAY_OF_MONTH)), String.valueOf(now.get(Calendar.HOUR_OF_DAY)),
                String.valueOf(now.get(Calendar.MINUTE)));
        BodyFatDatabase.insertBodyYear(activity.bodyAgeText.getText().toString());
        Toast.makeText(activity.getApplicationContext(), "Saved", Toast.LENGTH_SHORT).show();
    }
}
