/*
 * Robolectric tests for the entry screens: water intake, the water date picker, blood sugar, blood
 * pressure, the daily report, the one-screen profile, the birthday screen and the result picker.
 * Each test builds real activities, works their views by id, and checks the SQLite tables through
 * BodyFatDatabase.query and the Intents the screens start or return. A BodyFatDatabase must be
 * opened, directly or through Host.profile, before any static query in a test. Tests that hand a
 * picker's result to the water page feed it back with receiveResult, since Robolectric never
 * starts the second activity on its own.
 */
package com.dalriro.bodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import dalriro.wheel.widget.WheelView;

@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {

    /**
     * Gives the column of the table's last row, which is the row most recently inserted by the
     * screen under test. On an empty table moveToLast fails and getString throws, so call it only
     * after a row is expected.
     */
    private static String last(String table, String column) {
        Cursor cursor = BodyFatDatabase.query(table, null, null, null, null);
        cursor.moveToLast();
        return cursor.getString(cursor.getColumnIndex(column));
    }

    /**
     * Reads any TextView subclass's shown text, EditText included.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aWaterEntryIsStoredAndListedWithItsAmount() {
        // Opens the database that the water page writes into; without it the static query in last
        // has no database.
        new BodyFatDatabase(Host.app());
        water_intakepage page = Robolectric.buildActivity(water_intakepage.class).setup().get();
        ((EditText) page.findViewById(R.id.countedit)).setText("2");
        ((EditText) page.findViewById(R.id.amountedit)).setText("250");
        // The save control is a layout, not a button, so it is clicked directly.
        page.findViewById(R.id.savelinear).performClick();
        // The amount is stored as typed, without the count or a unit.
        assertEquals("250", last("water", "amount"));
        ListView list = (ListView) page.findViewById(R.id.mList);
        // One save gives one row in the list, however large the count.
        assertEquals(1, list.getAdapter().getCount());
        // The list shows the amount of one serving with "ml" added.
        assertEquals("250ml", ((FoodEntry) list.getAdapter().getItem(0)).amount);
        // The total multiplies count by amount: 2 × 250 gives 500ml.
        assertEquals("500ml", text(page, R.id.allamount_txt));
    }

    @Test
    public void aWaterEntryWithoutACountIsRefused() {
        new BodyFatDatabase(Host.app());
        water_intakepage page = Robolectric.buildActivity(water_intakepage.class).setup().get();
        ((EditText) page.findViewById(R.id.amountedit)).setText("250");
        page.findViewById(R.id.savelinear).performClick();
        // With the count left empty the page only shows a toast.
        assertEquals("Input Data", ShadowToast.getTextOfLatestToast());
        // Nothing is stored when the page refuses the entry.
        assertEquals(0, BodyFatDatabase.query("water", null, null, null, null).getCount());
    }

    @Test
    public void theWaterDatePickerReturnsThePickedDate() {
        // The picker runs alone here; its result intent is later handed to the water page by hand.
        water_birth picker = Robolectric.buildActivity(water_birth.class).setup().get();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(String.valueOf(2025 - 1930));
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem("1");
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem("6");
        // Confirming puts the picked date into the result intent.
        picker.findViewById(R.id.zsuccess_bt).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        // Month and day wheels are zero-based and their values are padded to two digits: month
        // item 1 gives "02", day item 6 gives "07".
        assertEquals("2025", result.getStringExtra("INTRO_YEAR"));
        assertEquals("02", result.getStringExtra("INTRO_MONTH"));
        assertEquals("07", result.getStringExtra("INTRO_DATE"));

        water_intakepage page = Robolectric.buildActivity(water_intakepage.class).setup().get();
        // Tapping the date row starts the picker for a result, which
        // getNextStartedActivityForResult then yields.
        page.findViewById(R.id.datelinear).performClick();
        // Replays the picker's result into the water page as if the picker had just finished with
        // RESULT_OK.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        assertEquals("2025", text(page, R.id.yy_text));
        assertEquals("07", text(page, R.id.dd_text));
    }

    @Test
    public void bloodSugarIsStoredOnTheNewestMeasurement() {
        // Stores a man born in 1980, 170 cm tall with a goal of 65, then two measurements, so the
        // newest row is the one at 71.0 kg.
        Host.profile("1", "1980", "170", "65");
        Host.measurement("70.0", "20.0", "41", "2026", "1", "1");
        Host.measurement("71.0", "20.0", "41", "2026", "1", "2");
        gluecheckactivity screen = Robolectric.buildActivity(gluecheckactivity.class).setup().get();
        // Chooses the after-meal kind, which sets the 90 ~ 140 range and the stored kind "2".
        screen.findViewById(R.id.gluechecklinear2).performClick();
        ((WheelView) screen.findViewById(R.id.passw_1)).setCurrentItem("150");
        // 150 lies above 140, so the text opens with the warning.
        assertTrue(text(screen, R.id.glue_purtxt).startsWith("Warning. Normal blood sugar range is 90 ~ 140"));
        screen.findViewById(R.id.zsuccess_bt).performClick();
        // The reading goes onto the bodyfat table's last row, with the kind beside it.
        assertEquals("150", last("bodyfat", "glue"));
        assertEquals("2", last("bodyfat", "checkglue"));
        // The log table gets the after-meal label "2 hours".
        assertEquals("2 hours", last("logdata", "gluelog"));
        // The last row still carries 71.0, the newer of the two weights.
        assertEquals("71.0", last("bodyfat", "weight"));
    }

    @Test
    public void aLowBloodSugarIsCalledLowWhicheverWayItIsGraded() {
        gluecheckactivity screen = Robolectric.buildActivity(gluecheckactivity.class).setup().get();
        // Chooses the fasting kind, whose range the text gives as 70 ~ 100.
        screen.findViewById(R.id.gluechecklinear).performClick();
        ((WheelView) screen.findViewById(R.id.passw_1)).setCurrentItem("60");
        // 60 is under both ranges, so the text says low for either kind.
        assertTrue(text(screen, R.id.glue_purtxt).contains("lower than normal"));
        // Switching kind rewrites the text at once without moving the wheel.
        screen.findViewById(R.id.gluechecklinear2).performClick();
        assertTrue(text(screen, R.id.glue_purtxt).contains("90 ~ 140 mg/dl. Current figure is lower than normal"));
        screen.findViewById(R.id.gluechecklinear).performClick();
        assertTrue(text(screen, R.id.glue_purtxt).contains("70 ~ 100 mg/dl. Current figure is lower than normal"));
    }

    @Test
    public void bothPressuresAreStoredOnTheNewestMeasurement() {
        Host.profile("1", "1980", "170", "65");
        Host.measurement("70.0", "20.0", "41", "2026", "1", "1");
        // One measurement is enough for the pressures to have a row to land on.
        messcheckactivity screen = Robolectric.buildActivity(messcheckactivity.class).setup().get();
        ((WheelView) screen.findViewById(R.id.passw_1)).setCurrentItem("135");
        ((WheelView) screen.findViewById(R.id.passw_2)).setCurrentItem("75");
        screen.findViewById(R.id.zsuccess_bt).performClick();
        assertEquals("135", last("bodyfat", "mess1"));
        assertEquals("75", last("bodyfat", "mess2"));
        // 135 systolic is graded Warning, 75 diastolic Normal; both grades go to the log table.
        assertEquals("Warning", last("logdata", "mess1log"));
        assertEquals("Normal", last("logdata", "mess2log"));
    }

    @Test
    public void theReportOpensTheTappedDay() {
        report list = Robolectric.buildActivity(report.class).setup().get();
        ListView days = (ListView) list.findViewById(R.id.listview1);
        // The row view is built through the adapter so the click has a view, and position 1 is the
        // second day listed.
        days.performItemClick(days.getAdapter().getView(1, null, days), 1, 1);
        Intent day = shadowOf(list).getNextStartedActivity();
        // The day's number travels as the string extra "date".
        assertEquals("27", day.getStringExtra("date"));
        dategraph graph = Robolectric.buildActivity(dategraph.class, day).setup().get();
        // Runs the main looper so the graph's posted work has finished before its text and score
        // are read.
        Host.idle();
        // The date text uses the Korean month and day marks with two spaces between them.
        assertEquals("04월  27일", text(graph, R.id.datagraph_date));
        assertEquals("68", text(graph, R.id.textscore_text));
    }

    @Test
    public void theOneScreenProfileIsStored() {
        new BodyFatDatabase(Host.app());
        namefirst screen = Robolectric.buildActivity(namefirst.class).setup().get();
        // Going back with no name entered stores no profile row.
        screen.findViewById(R.id.goback).performClick();
        assertEquals(0, BodyFatDatabase.query("first", null, null, null, null).getCount());
        ((EditText) screen.findViewById(R.id.nameedit)).setText("Park");
        // Choosing the women button stores sex "2".
        screen.findViewById(R.id.women).performClick();
        ((WheelView) screen.findViewById(R.id.year)).setCurrentItem(String.valueOf(1990 - 1930));
        screen.findViewById(R.id.goback).performClick();
        assertEquals("Park", last("first", "name"));
        assertEquals("2", last("first", "sex"));
        assertEquals("1990", last("first", "birthyear"));
        // A stored profile leads on to activityslide.
        assertEquals(activityslide.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBirthdayScreenStartedByIntentShowsItsLayout() {
        firstbirthday screen = Robolectric.buildActivity(firstbirthday.class, new Intent(Host.app(), firstbirthday.class)).setup().get();
        // The content frame holds exactly one child, the screen's inflated layout.
        assertEquals(1, ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void theResultPickerOffersTheMonthsAndDaysOfAYear() {
        result screen = Robolectric.buildActivity(result.class).setup().get();
        // Walks from the rel layout down to the picker, whose second and third children are the
        // month and day columns.
        android.view.ViewGroup picker = (android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup)
                screen.findViewById(R.id.rel)).getChildAt(0)).getChildAt(0);
        String[] months = ((android.widget.NumberPicker) picker.getChildAt(1)).getDisplayedValues();
        String[] days = ((android.widget.NumberPicker) picker.getChildAt(2)).getDisplayedValues();
        java.util.Set<String> expected = new java.util.HashSet<String>();
        // Months show as 1 to 12 with no padding.
        for (int m = 1; m <= 12; m++) expected.add(String.valueOf(m));
        assertEquals(expected, new java.util.HashSet<String>(java.util.Arrays.asList(months)));
        // The same set, grown to 1 to 31, is what the day column must hold.
        for (int d = 13; d <= 31; d++) expected.add(String.valueOf(d));
        // 31 entries, together with the set check, show each day once with none repeated.
        assertEquals(31, days.length);
        assertEquals(expected, new java.util.HashSet<String>(java.util.Arrays.asList(days)));
    }
}
