package com.dalriro.bodyfatscale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The tests' host side: stored rows as the app's screens store them, the service binding that
 * Robolectric leaves to the host, and running the main looper.
 */
final class Host {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens a fresh database, as every screen does, and stores a profile and its goal. */
    static void profile(String sex, String birthYear, String tall, String goal) {
        new BodyFatDatabase(app());
        BodyFatDatabase.insertFirstProfile(sex, "Kim", birthYear, "1", "1");
        BodyFatDatabase.insertTallAndGoal(tall, goal);
    }

    /** One measurement in the four tables that SaveClickListener fills in step. */
    static void measurement(String weight, String fat, String bodyAge, String year, String month, String day) {
        BodyFatDatabase.insertBodyFat(weight, fat, "55.0", "35.0", "1500", "5", "2.4", "No data", "No data", "No data", "0");
        BodyFatDatabase.insertLogData("Healthy", "Healthy", "Healthy", "Healthy", "Healthy", "Healthy", "No data", "No data", "No data", "0");
        BodyFatDatabase.insertCalendar(year, month, day, "9", "30");
        BodyFatDatabase.insertBodyYear(bodyAge);
    }

    /**
     * One measurement taken the given number of days ago, with a systolic and diastolic pressure
     * and a blood sugar of the given kind ("1" fasting, "2" after a meal, "0" none).
     */
    static void reading(String weight, String fat, String mess1, String mess2, String glue, String checkGlue, int daysAgo) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, -daysAgo);
        BodyFatDatabase.insertBodyFat(weight, fat, "55.0", "35.0", "1500", "5", "2.4", glue, mess1, mess2, checkGlue);
        BodyFatDatabase.insertLogData("Healthy", "Healthy", "Healthy", "Healthy", "Healthy", "Healthy", "No data", "No data", "No data", checkGlue);
        BodyFatDatabase.insertCalendar(String.valueOf(day.get(java.util.Calendar.YEAR)), String.valueOf(day.get(java.util.Calendar.MONTH) + 1),
                String.valueOf(day.get(java.util.Calendar.DAY_OF_MONTH)), "9", "30");
        BodyFatDatabase.insertBodyYear("40");
    }

    /** Robolectric does not create bound services: the app's service is created and handed in. */
    static BluetoothLeService bindScaleService() {
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), BluetoothLeService.class),
                service.onBind(new Intent(app(), BluetoothLeService.class)));
        return service;
    }

    /** Robolectric's media player plays only the media the host registers: every sound here. */
    static void sounds() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
