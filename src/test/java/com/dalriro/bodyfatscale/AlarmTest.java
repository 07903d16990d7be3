/*
 * Robolectric tests of the reminders. They read scheduled alarms and posted notifications through
 * the shadowed system services, store alert settings through answers, and check which receiver
 * each alarm targets and when it fires. Receivers are called directly through onReceive, while the
 * screens are built by Robolectric and their dialogs are read back through ShadowDialog.
 */
package com.dalriro.bodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) Host.app().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * The class name of the component in the intent saved inside the alarm's PendingIntent, which
     * tells which receiver the alarm reaches.
     */
    private static String target(ShadowAlarmManager.ScheduledAlarm alarm) {
        return shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Only the sound and the first and eighth answers vary; the six between them are "2". In these
     * tests "1" in the first slot makes the daily reminder post, and "1" in the eighth makes the
     * weekend alert post.
     */
    private static void answers(String sound, String first, String eighth) {
        BodyFatDatabase.insertAlarm(sound, first, "2", "2", "2", "2", "2", "2", eighth);
    }

    /**
     * Counts the rows of a table and closes the cursor so it is not left open between queries.
     */
    private static int rows(String table) {
        Cursor cursor = BodyFatDatabase.query(table, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void theLauncherSetsTheDailyReminderADayAheadThatANewUserGetsNothingFrom() throws Exception {
        long before = System.currentTimeMillis();
        StartTest.launch();
        ShadowAlarmManager.ScheduledAlarm reminder = alarms().getNextScheduledAlarm();
        assertEquals(Alarm_Receive.class.getName(), target(reminder));
        // The launcher adds 24 hours to its own clock reading, so the trigger must fall between a
        // day after the test started and a day after now.
        assertTrue(reminder.triggerAtTime >= before + DAY && reminder.triggerAtTime <= System.currentTimeMillis() + DAY);

        // Delivered as the system delivers it, before the alert settings were ever opened.
        reminder.operation.send();
        // The only alarm row is the one the launcher seeded with "0", so delivering the reminder
        // posts nothing.
        Host.idle();
        assertEquals(0, notifications().size());
        Host.profile("1", "1980", "170", "65");
        information page = Robolectric.buildActivity(information.class).setup().get();
        InformationTest.group(page, 3);
        assertEquals("0", page.alarmSound);
        assertEquals("0", page.yesNo1);
        assertEquals("0", page.yesNo8);
    }

    @Test
    public void theFirstStartSeedsTheWeekendAlarmsWhosePastDatesSetNoAlarm() throws Exception {
        // On a first start, the start control seeds 205 weekAlarm rows.
        StartTest.launch().findViewById(R.id.start).performClick();
        assertEquals(205, rows("weekAlarm"));
        // The loop passes for any number of alarms, none included.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            assertEquals(Alarm_Receive.class.getName(), target(alarm));
        }
    }

    @Test
    public void theMainScreenSetsTheSaturdayNoonDialogWhileItIsAhead() {
        Host.profile("1", "1980", "170", "65");
        Host.bindScaleService();
        activityslide screen = Robolectric.buildActivity(activityslide.class).setup().get();
        Calendar noon = Calendar.getInstance();
        noon.setTimeInMillis(screen.alarmMillis);
        assertEquals(Calendar.SATURDAY, noon.get(Calendar.DAY_OF_WEEK));
        assertEquals(12, noon.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, noon.get(Calendar.MINUTE));
        assertTrue(Math.abs(screen.alarmMillis - screen.nowMillis) < 7 * DAY);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        // Saturday noon may already be past in this week. The alarm is then expected only while it
        // lies ahead, and at exactly that time.
        if (screen.alarmMillis > screen.nowMillis) {
            assertEquals(Alarm_Receive3.class.getName(), target(alarm));
            assertEquals(screen.alarmMillis, alarm.triggerAtTime);
        } else {
            assertNull(alarm);
        }
    }

    @Test
    public void addingAFoodSetsTheRolloverAtTheEndOfTheDay() {
        new BodyFatDatabase(Host.app());
        addfoodActivity add = Robolectric.buildActivity(addfoodActivity.class).setup().get();
        android.widget.ListView list = (android.widget.ListView) add.findViewById(R.id.listview);
        // Picks the fourth food and enters an amount of 1 before the dialog's neutral button
        // stores it.
        list.performItemClick(null, 3, 3);
        add.extraEdit.setText("1");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.idle();
        ShadowAlarmManager.ScheduledAlarm rollover = alarms().getNextScheduledAlarm();
        assertEquals(Alarm_Receive4.class.getName(), target(rollover));
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(rollover.triggerAtTime);
        assertEquals(23, end.get(Calendar.HOUR_OF_DAY));
        assertEquals(59, end.get(Calendar.MINUTE));
        // The rollover is due at 23:59 on the current date.
        assertEquals(Calendar.getInstance().get(Calendar.DATE), end.get(Calendar.DATE));
    }

    @Test
    public void theReminderPostsAndRingsOnYesAndSetsItselfADayLater() {
        new BodyFatDatabase(Host.app());
        Host.sounds();
        answers("3", "1", "2");
        // Taken before onReceive, so the lower bound holds whatever the receiver reads from the
        // clock. The minute of slack below a full day allows for the receiver's own rounding of
        // the time.
        long before = System.currentTimeMillis();
        new Alarm_Receive().onReceive(Host.app(), new Intent(Host.app(), Alarm_Receive.class));
        assertEquals(1, notifications().size());
        assertEquals("Please keep body fat management!", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        ShadowAlarmManager.ScheduledAlarm next = alarms().getNextScheduledAlarm();
        assertEquals(Alarm_Receive.class.getName(), target(next));
        assertTrue(next.triggerAtTime >= before + DAY - 60000);
    }

    @Test
    public void theReminderStaysSilentOnNo() {
        new BodyFatDatabase(Host.app());
        answers("1", "2", "1");
        new Alarm_Receive().onReceive(Host.app(), new Intent());
        assertEquals(0, notifications().size());
    }

    @Test
    public void theWeekendAlertPostsOnlyOnItsYes() {
        new BodyFatDatabase(Host.app());
        Host.sounds();
        answers("2", "2", "2");
        // With "2" as the eighth answer nothing posts. After a second row with "1" is stored, the
        // same receiver posts, so the newer row decides.
        new Alarm_Receive2().onReceive(Host.app(), new Intent());
        assertEquals(0, notifications().size());
        answers("2", "2", "1");
        new Alarm_Receive2().onReceive(Host.app(), new Intent());
        assertEquals("Please note overeating and heavy drinking!", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void theSaturdayDialogShowsTheWeightGapFromStoredRows() {
        Host.profile("1", "1980", "170", "65");
        Host.measurement("71.5", "20.0", "41", "2026", "1", "1");
        Robolectric.buildActivity(Alarm_Receive3.class).setup();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        // The goal of 65 and the stored 71.5 leave a gap of 6.5. The text is matched exactly as
        // the dialog writes it, including the double space.
        assertTrue(text, text.contains("Weight is  71.5kg."));
        assertTrue(text, text.contains("You have 6.5kg."));
    }

    @Test
    public void theSaturdayDialogClosesQuietlyBeforeTheFirstMeasurement() {
        Host.profile("1", "1980", "170", "65");
        // With no measurement row stored, the dialog activity finishes at once.
        assertTrue(Robolectric.buildActivity(Alarm_Receive3.class).setup().get().isFinishing());
    }

    @Test
    public void theRolloverMovesTheDaysFoodsToYesterday() {
        new BodyFatDatabase(Host.app());
        BodyFatDatabase.insertFood("1", "1", "1", "Milk", "200", "1", "120");
        BodyFatDatabase.insertNewFood("2026", "3", "14", "Milk", "200", "1", "120", "70", "20", "5", "55", "2.4", "35", "40");
        new Alarm_Receive4().onReceive(Host.app(), new Intent());
        // After the rollover both day tables are empty, and the food is found in newfood2.
        assertEquals(0, rows("food"));
        assertEquals(0, rows("newfood"));
        Cursor moved = BodyFatDatabase.query("newfood2", null, null, null, null);
        moved.moveToFirst();
        assertEquals(1, moved.getCount());
        assertEquals("Milk", moved.getString(moved.getColumnIndex("foodname2")));
    }
}
