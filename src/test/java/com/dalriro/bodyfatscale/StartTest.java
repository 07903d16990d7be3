/*
 * Robolectric tests for the way in: the launcher activity, the terms page, the intro wizard and
 * the Devicelist_alert entry dialog. Each test follows one path and checks which activity is
 * started next through ShadowActivity. The wizard is driven by touch releases on its next button;
 * at its last page it writes the name and sex into the first table and the height into first2. The
 * entry dialog opens the main screen only once a measurement is stored.
 */
package com.dalriro.bodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The wizard's name and sex live in static fields, which would otherwise carry one test's
     * entries into the next test's checks.
     */
    @Before
    public void noEarlierEntries() {
        IntroNameFragment.name = "";
        IntroSexFragment.selectedSex = "";
    }

    /** The launcher as the manifest names it. */
    static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(Host.app().getPackageName());
        String name = Host.app().getPackageManager().resolveActivity(main, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
    }

    /**
     * Gives the class name of the next activity the given one started; it fails with a null intent
     * if none was started.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The next button reacts to the touch being lifted, so only an ACTION_UP is sent, followed by
     * a run of the looper.
     */
    private static void release(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        Host.idle();
    }

    @Test
    public void aFirstStartLeadsThroughTheTermsToTheWizard() throws Exception {
        Activity launcher = launch();
        // With no profile stored, the start button leads to the terms page.
        launcher.findViewById(R.id.start).performClick();
        assertEquals(agreepage.class.getName(), started(launcher));

        agreepage terms = Robolectric.buildActivity(agreepage.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // On the terms dialog, the negative button goes on to the wizard.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        Host.idle();
        assertEquals(introPagerAdapterSampeActivity.class.getName(), started(terms));
    }

    @Test
    public void theWizardChecksNameAndSexThenStoresTheProfile() {
        introPagerAdapterSampeActivity wizard = Robolectric.buildActivity(introPagerAdapterSampeActivity.class).setup().get();
        Host.idle();
        // An empty name keeps the wizard on page 0 with a toast.
        release(wizard.nextButton);
        assertEquals(0, wizard.viewPager.getCurrentItem());
        assertEquals("Please enter data", ShadowToast.getTextOfLatestToast());

        ((EditText) wizard.findViewById(R.id.introedit)).setText("Lee");
        release(wizard.nextButton);
        // With a name it moves to page 1, the gender page.
        assertEquals(1, wizard.viewPager.getCurrentItem());
        release(wizard.nextButton);
        assertEquals(1, wizard.viewPager.getCurrentItem());
        assertEquals("Please enter gender", ShadowToast.getTextOfLatestToast());

        // Choosing girl lets the next three releases step through pages 2, 3 and 4.
        wizard.findViewById(R.id.fraggirl).performClick();
        for (int page = 2; page <= 4; page++) {
            release(wizard.nextButton);
            assertEquals(page, wizard.viewPager.getCurrentItem());
        }
        // The release on page 4 stores the profile and starts the entry dialog.
        release(wizard.nextButton);
        Cursor profile = BodyFatDatabase.query("first", null, null, null, null);
        profile.moveToLast();
        assertEquals("Lee", profile.getString(profile.getColumnIndex("name")));
        assertEquals("2", profile.getString(profile.getColumnIndex("sex")));
        Cursor goal = BodyFatDatabase.query("first2", null, null, null, null);
        goal.moveToLast();
        // The height is stored as 170 without having been set in this test.
        assertEquals("170", goal.getString(goal.getColumnIndex("tall")));
        assertEquals(Devicelist_alert.class.getName(), started(wizard));
    }

    @Test
    public void aStartWithAStoredProfileOpensTheEntryDialog() throws Exception {
        Host.profile("1", "1980", "170", "65");
        Activity launcher = launch();
        // A stored profile skips the terms and the wizard.
        launcher.findViewById(R.id.start).performClick();
        assertEquals(Devicelist_alert.class.getName(), started(launcher));
    }

    @Test
    public void theEntryDialogsResultOpensTheMainScreenOnlyWithAStoredReading() {
        Host.profile("1", "1980", "170", "65");
        Devicelist_alert entry = Robolectric.buildActivity(Devicelist_alert.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertEquals("If you do not measure body fat one or more times, you can't check the result data", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(entry).getNextStartedActivity());

        // One measurement is enough for the same button to open activityslide.
        Host.measurement("70.0", "20.0", "41", "2026", "1", "1");
        entry = Robolectric.buildActivity(Devicelist_alert.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertEquals(activityslide.class.getName(), started(entry));
    }
}
