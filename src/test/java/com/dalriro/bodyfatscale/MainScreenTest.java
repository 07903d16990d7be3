/*
 * Checks the scan, main and GATT screens against the Scale helper, which answers Robolectric's
 * Bluetooth shadows with the scale's device, services and frames. A test makes a Scale first, so
 * its device and connection answer are in place. It then starts a screen through connected with
 * the extras the scan passes, and sends measurements or reads back the frame the app wrote. Stored
 * rows are counted straight from BodyFatDatabase, and grades, body age and values are read from
 * the screens' text views.
 */
package com.dalriro.bodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import standin.scale.Scale;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Birth year forty years back, so written frames and grades see a 40-year-old whatever the run
     * date.
     */
    private static final String FORTY = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 40);

    /** The screen started with the scale's name and address, as the scan starts it. */
    private static <T extends android.app.Activity> T connected(Class<T> type) {
        Host.bindScaleService();
        Intent intent = new Intent(Host.app(), type);
        intent.putExtra("DEVICE_NAME", "Chipsea-BLE");
        intent.putExtra("DEVICE_ADDRESS", Scale.ADDRESS);
        // Generic, so activityslide and DeviceControlActivity start connected the same way.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        Host.idle();
        return screen;
    }

    private static activityslide connectedMainScreen() {
        return connected(activityslide.class);
    }

    private static String text(activityslide screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int rows(String table) {
        // All rows and all columns of the table, with no selection. The cursor is closed once
        // counted.
        Cursor cursor = BodyFatDatabase.query(table, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void scanFindsTheScaleAndOpensTheMainScreenWithItsAddress() {
        Scale scale = new Scale(Host.app());
        // The scan activity is set up before advertise. advertise hands the device to the single
        // LE scan callback, so a scan must already be running.
        DeviceScanActivity scan = Robolectric.buildActivity(DeviceScanActivity.class).setup().get();
        scale.advertise();
        Host.idle();
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(activityslide.class.getName(), next.getComponent().getClassName());
        assertEquals(Scale.ADDRESS, next.getStringExtra("DEVICE_ADDRESS"));
    }

    @Test
    public void aMeasurementShowsItsValuesGradesAndBodyAge() {
        Host.profile("1", FORTY, "170", "65");
        Scale scale = new Scale(Host.app());
        activityslide screen = connectedMainScreen();
        assertEquals("Connected", text(screen, R.id.connection_state));
        // measure sends each value in tenths, 72.4 as 724, and the screen shows it back with one
        // decimal. BMR and visceral fat go as whole numbers.
        scale.measure(72.4, 30.0, 50.0, 35.0, 1650, 12, 2.5);
        Host.idle();
        assertEquals("72.4", text(screen, R.id.weight_value));
        assertEquals("30.0", text(screen, R.id.fat_value));
        assertEquals("50.0", text(screen, R.id.water_value));
        assertEquals("35.0", text(screen, R.id.muscle_value));
        assertEquals("1650", text(screen, R.id.BMR_value));
        assertEquals("12", text(screen, R.id.visifat_value));
        assertEquals("2.5", text(screen, R.id.bone_value));
        // Graded on this measurement: weight, fat, visceral fat and water each add to the age.
        assertEquals("High", text(screen, R.id.weight_maintext));
        assertEquals("very High", text(screen, R.id.bodyfat1_maintext));
        assertEquals("High", text(screen, R.id.bodyfat2_maintext));
        assertEquals("Low", text(screen, R.id.water_maintext));
        assertEquals("43", text(screen, R.id.bodyage_text));
        // The gap is the measured weight less the profile weight, 72.4 - 65 = 7.4.
        assertEquals("7.4kg", text(screen, R.id.gapkg_txt));
    }

    @Test
    public void saveStoresTheReadingThatTheLogThenLists() {
        Host.profile("1", FORTY, "170", "65");
        Scale scale = new Scale(Host.app());
        activityslide screen = connectedMainScreen();
        scale.measure(64.0, 20.0, 55.0, 35.0, 1600, 5, 2.4);
        Host.idle();
        // One save writes one row into each of the four tables.
        screen.findViewById(R.id.savebt).performClick();
        assertEquals(1, rows("bodyfat"));
        assertEquals(1, rows("logdata"));
        assertEquals(1, rows("calendar"));
        assertEquals(1, rows("bodyyear"));

        // The log then lists the saved weight, 64.0, graded Healthy for this profile.
        logpage log = Robolectric.buildActivity(logpage.class).setup().get();
        LogExpandableAdapter adapter = (LogExpandableAdapter) log.graphList.getExpandableListAdapter();
        TextView group = (TextView) adapter.getGroupView(0, false, null, log.graphList).findViewById(R.id.txt1);
        assertTrue(group.getText().toString(), group.getText().toString().contains("Weight 64.0kg"));
        TextView grade = (TextView) adapter.getChildView(0, 0, true, null, log.graphList).findViewById(R.id.logpage_weightlog);
        assertEquals("Healthy", grade.getText().toString());
    }

    @Test
    public void theTrashDeletesTheLastReadingAndShowsTheOneBefore() {
        Host.profile("1", FORTY, "170", "65");
        Host.measurement("70.0", "20.0", "41", "2026", "1", "1");
        Host.measurement("75.0", "21.0", "42", "2026", "1", "2");
        // The screen opens on the newest stored reading, 75.0.
        activityslide screen = connectedMainScreen();
        assertEquals("75.0", text(screen, R.id.weight_value));
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP touch on the trash removes the last reading from all four tables. The 70.0
        // reading is then shown.
        screen.findViewById(R.id.trashimage).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(1, rows("bodyfat"));
        assertEquals(1, rows("calendar"));
        assertEquals(1, rows("logdata"));
        assertEquals(1, rows("bodyyear"));
        assertEquals("70.0", text(screen, R.id.weight_value));
    }

    @Test
    public void startMeasuringWritesTheUsersFrameToTheScale() {
        Host.profile("2", FORTY, "165", "55");
        Scale scale = new Scale(Host.app());
        activityslide screen = connectedMainScreen();
        screen.findViewById(R.id.zhealth_bt).performClick();
        // The bytes the app wrote last over the connection, read from the GATT shadow.
        byte[] frame = scale.lastWritten();
        assertEquals((byte) 0xCA, frame[0]);
        assertEquals(0x10, frame[1]);
        // Bytes 2 to 4 carry the profile's first field 2, the age 40 from the birth year and the
        // height 165.
        assertEquals(2, frame[2]);
        assertEquals(40, frame[3]);
        assertEquals((byte) 165, frame[4]);
        // The check byte must equal the XOR of bytes 1 to 4.
        assertEquals(frame[1] ^ frame[2] ^ frame[3] ^ frame[4], frame[17]);
    }

    @Test
    public void theGattScreenListsTheScalesServicesShowsAMeasurementAndSyncsTheTime() {
        Scale scale = new Scale(Host.app());
        DeviceControlActivity screen = connected(DeviceControlActivity.class);
        assertEquals("Connected", ((TextView) screen.findViewById(R.id.connection_state)).getText().toString());
        // Eight groups: the scale lists seven plain services and then its own.
        assertEquals(8, screen.gattServicesList.getExpandableListAdapter().getGroupCount());
        scale.measure(72.4, 30.0, 50.0, 35.0, 1650, 12, 2.5);
        // The data is shown without reading the scale again, which would answer with more data.
        for (int task = 0; task < 20 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals("72.4", ((TextView) screen.findViewById(R.id.data_value)).getText().toString());

        long now = System.currentTimeMillis() / 1000;
        screen.findViewById(R.id.sync_time).performClick();
        // time_value shows seconds since the epoch, and the 120 s bound leaves room for a slow
        // run.
        long shown = Long.parseLong(((TextView) screen.findViewById(R.id.time_value)).getText().toString());
        assertTrue(shown + " against " + now, Math.abs(shown - now) < 120);
    }

    @Test
    public void bodyFatIsGradedInTheBandsOfEachSex() {
        // For each sex: the profile code, then body fat values paired with the grade each must
        // get.
        String[][] bands = {
                {"1", "12.0", "Low", "20.0", "Healthy", "25.0", "High", "30.0", "very High"},
                {"2", "23.0", "Low", "30.0", "Healthy", "39.0", "High", "45.0", "very High"}};
        for (String[] sex : bands) {
            Host.profile(sex[0], FORTY, "165", "60");
            // A fresh screen for each sex, since the profile changed.
            activityslide screen = connectedMainScreen();
            for (int i = 1; i < sex.length; i += 2) {
                // Only body fat changes between calls, so the bands are all that is under test.
                screen.updateResultViews("60.0", sex[i], "50.0", "35.0", "1400", "5", "2.1");
                assertEquals("sex " + sex[0] + ", fat " + sex[i], sex[i + 1], text(screen, R.id.bodyfat1_maintext));
            }
        }
    }
}
