/*
 * Robolectric tests for the information screen's expandable list and for addfoodActivity. Each
 * test builds a child view of a chosen group straight from the list's adapter (food is group 2,
 * reminders 3, mail 4) and works the controls inside it. Foods are picked through the add-food
 * screen's list and count dialog, and that screen's result is handed back to the information page
 * by receiveResult. The checks read the database tables, the Intents started and the page's public
 * fields.
 */
package com.dalriro.bodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /**
     * getChildView with no view to reuse builds a new child view each call, so a test works on the
     * view built here and not on one the list is showing.
     */
    static View group(information page, int group) {
        ExpandableListAdapter adapter = page.expandableListView.getExpandableListAdapter();
        return adapter.getChildView(group, 0, true, null, page.expandableListView);
    }

    /**
     * Returns the whole cursor placed on its last row; getCount still covers all rows, even when
     * the table is empty and moveToLast fails.
     */
    private static Cursor last(String table) {
        Cursor cursor = BodyFatDatabase.query(table, null, null, null, null);
        cursor.moveToLast();
        return cursor;
    }

    /** Picks the food at the position on the add-food screen and confirms the count. */
    private static void pick(addfoodActivity screen, int position, String count) {
        ListView list = (ListView) screen.findViewById(R.id.listview);
        // Clicking a row opens the count dialog; no row view is needed.
        list.performItemClick(null, position, position);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The count is typed into the screen's own extraEdit field, which the dialog reads.
        screen.extraEdit.setText(count);
        // The neutral button confirms the count.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Lets the work posted by the confirm button run before the caller checks the screen.
        Host.idle();
    }

    @Test
    public void anAddedFoodShowsWithItsCaloriesInTheFoodGroup() {
        Host.profile("1", "1980", "170", "65");
        information page = Robolectric.buildActivity(information.class).setup().get();
        // The add icon in the food group starts addfoodActivity for a result.
        group(page, 2).findViewById(R.id.addfood_image).performClick();
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();

        // The add screen is built with the very intent the page started, so it sees the same
        // extras.
        addfoodActivity add = Robolectric.buildActivity(addfoodActivity.class, request.intent).setup().get();
        // Row 0 with a count of 2 finishes the add screen.
        pick(add, 0, "2");
        assertTrue(add.isFinishing());
        // Returns the add screen's result code and intent to the page as if it had closed.
        shadowOf(page).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Host.idle();

        // The page builds its food group again, open.
        ListView list = page.foodListView;
        // The list's parent holds the group's total calorie text.
        View food = (View) list.getParent();
        assertEquals(1, list.getAdapter().getCount());
        FoodItem sandwich = (FoodItem) list.getAdapter().getItem(0);
        assertEquals("Sandwich", sandwich.getName());
        // The stored calories already take the count of 2 into account, and the total equals them
        // because this is the only food.
        assertEquals("723.0", sandwich.getCalories());
        assertEquals("723.0", ((TextView) food.findViewById(R.id.total_calorie)).getText().toString());
    }

    @Test
    public void anEmptyCountAddsNoFood() {
        new BodyFatDatabase(Host.app());
        addfoodActivity add = Robolectric.buildActivity(addfoodActivity.class).setup().get();
        // An empty count keeps the screen open and stores no food row.
        pick(add, 0, "");
        assertFalse(add.isFinishing());
        assertEquals(0, last("food").getCount());
    }

    @Test
    public void theSearchKeepsTheFoodsHoldingItsText() {
        new BodyFatDatabase(Host.app());
        addfoodActivity add = Robolectric.buildActivity(addfoodActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.search)).setText("PI");
        ListView list = (ListView) add.findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Choco Pie(Lotte)", ((FoodItem) list.getAdapter().getItem(0)).getName());
        ((EditText) add.findViewById(R.id.search)).setText("");
        // Clearing the search brings back the full list of 34 foods.
        assertEquals(34, list.getAdapter().getCount());
    }

    @Test
    public void aSoundAndAnAnswerAreStoredForTheReminders() {
        Host.profile("1", "1980", "170", "65");
        // Lets the media player prepare any sound, so that picking one can start playback.
        Host.sounds();
        information page = Robolectric.buildActivity(information.class).setup().get();
        View alerts = group(page, 3);
        // Picking the second sound stores sound "2" and starts it playing.
        alerts.findViewById(R.id.alarm2).performClick();
        alerts.findViewById(R.id.yes1).performClick();
        alerts.findViewById(R.id.no8).performClick();
        Cursor alarm = last("alarm");
        // Each of the three taps stores a new row, and the last row carries all three choices.
        assertEquals(3, alarm.getCount());
        assertEquals("2", alarm.getString(alarm.getColumnIndex("sound")));
        // A yes answer is stored as "1" and a no as "2".
        assertEquals("1", alarm.getString(alarm.getColumnIndex("yesno1")));
        assertEquals("2", alarm.getString(alarm.getColumnIndex("yesno8")));
        assertTrue(page.mediaPlayer.isPlaying());
    }

    @Test
    public void theMailExportSendsTheProfileAndTheMeasurements() {
        Host.profile("1", "1980", "170", "65");
        Host.measurement("70.5", "21.0", "44", "2026", "3", "14");
        // Adds an eaten pizza beside the measurement, so the mail carries both.
        BodyFatDatabase.insertNewFood("2026", "3", "14", "Pizza", "150", "1", "403.5", "70.5", "21.0", "5", "55.0", "2.4", "35.0", "44");
        information page = Robolectric.buildActivity(information.class).setup().get();
        View mail = group(page, 4);
        ((EditText) mail.findViewById(R.id.edit1)).setText("kim@example.com");
        // Sending starts an ACTION_SEND intent with the typed address, and stores the address.
        mail.findViewById(R.id.sendmail).performClick();
        Intent send = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("kim@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The body lists the profile name with two tabs, the weight and each food.
        assertTrue(text, text.contains("Name\t\tKim"));
        assertTrue(text, text.contains("70.5"));
        assertTrue(text, text.contains("Pizza"));
        // The subject is built from the stored name.
        assertEquals("My name is Kim", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Column 1 of the mail table holds the address.
        assertEquals("kim@example.com", last("mail").getString(1));
    }

    @Test
    public void aLongPressDeletesTheFoodPressed() {
        Host.profile("1", "1980", "170", "65");
        BodyFatDatabase.insertFood("1", "1", "1", "Milk", "200", "1", "120");
        BodyFatDatabase.insertFood("1", "1", "1", "Apple", "100", "2", "57");
        information page = Robolectric.buildActivity(information.class).setup().get();
        ListView list = (ListView) group(page, 2).findViewById(R.id.listview3);
        // Calls the long-press listener directly with position 1, the second food added, Apple.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        Cursor food = last("food");
        assertEquals(1, food.getCount());
        // Only Milk, the first food, remains.
        assertEquals("Milk", food.getString(food.getColumnIndex("foodname")));
    }
}
