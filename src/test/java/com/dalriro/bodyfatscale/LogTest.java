/*
 * Checks the log screen and its detail pager. Tests store rows with BodyFatDatabase or Host, start
 * logpage, and inspect the views LogExpandableAdapter builds for each group and child. The grade
 * strings stored with a row pick the backgrounds and faces, which are read back as resource ids
 * through Robolectric's drawable shadow. Tapping a row starts logPagerAdapterSampeActivity with
 * that row's values as string extras, and the pager tests build such intents by hand to check one
 * page at a time. The chart test drives the period tabs and step buttons and reads logpage's
 * currentFragment.
 */
package com.dalriro.bodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    /**
     * Builds child 0 of the given group straight from the list's own adapter, with no recycled
     * view, the way the list would when that group opens.
     */
    private static View child(logpage log, int group) {
        LogExpandableAdapter adapter = (LogExpandableAdapter) log.graphList.getExpandableListAdapter();
        return adapter.getChildView(group, 0, true, null, log.graphList);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The resource id the view's background drawable was created from, as Robolectric's shadow
     * records it, so tests compare backgrounds by drawable resource.
     */
    private static int drawable(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void theLogListsEachStoredRowWithItsValuesAndGrades() {
        // Each stored row is four inserts in step: values, grades, date and body age. The two rows
        // differ in weight, grades and date.
        Host.profile("1", "1980", "170", "65");
        BodyFatDatabase.insertBodyFat("70.5", "21.0", "55.0", "35.0", "1500", "5", "2.4", "95", "118", "78", "1");
        BodyFatDatabase.insertLogData("Healthy", "Healthy", "Healthy", "Healthy", "Healthy", "Healthy", "Fasting", "Normal", "Normal", "1");
        BodyFatDatabase.insertCalendar("2026", "3", "14", "9", "30");
        BodyFatDatabase.insertBodyYear("44");
        BodyFatDatabase.insertBodyFat("82.0", "29.0", "55.0", "35.0", "1500", "5", "2.4", "No data", "No data", "No data", "0");
        BodyFatDatabase.insertLogData("Obesity", "High", "Healthy", "Low", "Healthy", "High", "No data", "No data", "No data", "0");
        BodyFatDatabase.insertCalendar("2026", "4", "2", "9", "30");
        BodyFatDatabase.insertBodyYear("47");
        logpage log = Robolectric.buildActivity(logpage.class).setup().get();
        // One group per stored row, and group 0 is the March row inserted first.
        assertEquals(2, log.graphList.getExpandableListAdapter().getGroupCount());

        LogExpandableAdapter adapter = (LogExpandableAdapter) log.graphList.getExpandableListAdapter();
        // Target is the profile weight less the row's weight, 65 - 70.5 = -5.5. Physical age is
        // the body age stored with the row, 44.
        assertEquals("14.  Mar   Weight 70.5kg   Target -5.5kg    physical age  44",
                text(adapter.getGroupView(0, false, null, log.graphList), R.id.txt1));
        View first = child(log, 0);
        assertEquals("70.5kg", text(first, R.id.logpage_weight));
        assertEquals("95mg/dl", text(first, R.id.logpage_glue));
        // Glucose 95 stored with status Normal gives the green background.
        assertEquals(R.drawable.resultbottm_green, drawable(first.findViewById(R.id.logpage_linearglue)));
        View second = child(log, 1);
        // The second row stored No data for its readings and shows it as is. Its Obesity grade
        // makes the weight background red, and its grades make the water background yellow.
        assertEquals("Obesity", text(second, R.id.logpage_weightlog));
        assertEquals("No data", text(second, R.id.logpage_mess1));
        assertEquals(R.drawable.resultbottom_red, drawable(second.findViewById(R.id.logpage_linearweight)));
        assertEquals(R.drawable.resultbottm_yello, drawable(second.findViewById(R.id.logpage_linearwater)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theListOpensAtTheHeightItsRowsTakeOnceLaidOut() {
        // Runs with Robolectric's native graphics, so views are measured with real sizes rather
        // than empty ones.
        Host.profile("1", "1980", "170", "65");
        Host.measurement("70.5", "21.0", "44", "2026", "3", "14");
        logpage log = Robolectric.buildActivity(logpage.class).setup().get();
        int opened = log.graphList.getLayoutParams().height;
        // Recomputing the height once the activity is laid out must give the height the list
        // opened with, so the first layout already fits its rows.
        log.adjustListHeight(log.graphList, 0);
        assertEquals(log.graphList.getLayoutParams().height, opened);
    }

    @Test
    public void tappingARowOpensTheDetailPagerOnThatRow() {
        Host.profile("2", "1980", "160", "55");
        BodyFatDatabase.insertBodyFat("58.0", "30.0", "50.0", "35.0", "1300", "4", "2.1", "90", "112", "72", "1");
        BodyFatDatabase.insertLogData("Healthy", "Healthy", "Healthy", "Healthy", "Healthy", "Healthy", "Fasting", "Normal", "Normal", "1");
        BodyFatDatabase.insertCalendar("2026", "5", "1", "9", "30");
        BodyFatDatabase.insertBodyYear("44");
        BodyFatDatabase.insertBodyFat("61.0", "31.0", "50.0", "35.0", "1300", "4", "2.1", "130", "125", "85", "1");
        BodyFatDatabase.insertLogData("High", "Healthy", "Healthy", "Healthy", "Healthy", "Healthy", "Fasting", "Warning", "Warning", "1");
        BodyFatDatabase.insertCalendar("2026", "5", "2", "9", "30");
        BodyFatDatabase.insertBodyYear("45");
        logpage log = Robolectric.buildActivity(logpage.class).setup().get();
        View first = child(log, 0);
        // The second child is built after the first, so the view tapped next is no longer the last
        // one drawn, the case the status check below covers.
        child(log, 1);
        first.findViewById(R.id.logallbackground).performClick();
        Intent detail = shadowOf(log).getNextStartedActivity();
        assertEquals(logPagerAdapterSampeActivity.class.getName(), detail.getComponent().getClassName());
        // The extras carry the tapped row's own values: weight 58.0, not the second row's 61.0.
        assertEquals("58.0", detail.getStringExtra("logpage_weight"));
        // The status of the row tapped, not of the row drawn last.
        assertEquals("Normal", detail.getStringExtra("logpage_gluepurposetext"));

        logPagerAdapterSampeActivity pager = Robolectric.buildActivity(logPagerAdapterSampeActivity.class, detail).setup().get();
        Host.idle();
        // Page 6 holds the glucose views. getRootView below searches the whole window, so the ids
        // on that page are found from any view in it.
        pager.viewPager.setCurrentItem(6);
        Host.idle();
        View glue = pager.findViewById(R.id.logglue_text).getRootView();
        // Glucose 90 with status Normal shows the good face and a visible green row.
        assertEquals("90mg/dl", text(glue, R.id.logglue_text));
        assertEquals(R.drawable.loggoodface, drawable(glue.findViewById(R.id.log7_glueimage)));
        assertEquals(View.VISIBLE, glue.findViewById(R.id.check_lineargreen7).getVisibility());
    }

    @Test
    public void theTabsAndStepButtonsSwapTheChart() {
        Host.profile("1", "1980", "170", "65");
        logpage log = Robolectric.buildActivity(logpage.class).setup().get();
        Host.idle();
        // The log opens on the week chart, GraphFragment.
        assertTrue(log.currentFragment instanceof GraphFragment);
        log.findViewById(R.id.graph_month1).performClick();
        Host.idle();
        assertTrue(log.currentFragment instanceof MonthChartFragment);
        // The month chart has four bars.
        assertEquals(4, AnalysisTest.bars(log.currentFragment.getView()).length);
        long now = SystemClock.uptimeMillis();
        // The step buttons are pressed with a single ACTION_UP touch at 0, 0 rather than a click.
        // Plus moves from the month chart to the year chart, and minus moves back.
        log.findViewById(R.id.graph_plus).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        Host.idle();
        assertTrue(log.currentFragment instanceof YearChartFragment);
        log.findViewById(R.id.graph_minus).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        Host.idle();
        assertTrue(log.currentFragment instanceof MonthChartFragment);
        log.findViewById(R.id.graph_week1).performClick();
        Host.idle();
        assertTrue(log.currentFragment instanceof GraphFragment);
        // Each swap replaces the chart shown before it.
        assertEquals(1, ((android.view.ViewGroup) log.findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void eachWeightGradeShowsItsFaceAndRow() {
        // Grades, expected faces and the row each grade should show, matched by index. Only
        // Healthy gets the good face.
        String[] grades = {"Obesity", "High", "Healthy", "Low"};
        int[] faces = {R.drawable.logbadface, R.drawable.logbadface, R.drawable.loggoodface, R.drawable.logbadface};
        int[] rows = {R.id.check_linearred1, R.id.check_linearyello1, R.id.check_lineargreen1, R.id.check_linearblue1};
        for (int i = 0; i < grades.length; i++) {
            Intent intent = new Intent(Host.app(), logPagerAdapterSampeActivity.class);
            intent.putExtra("logpage_weight", "70.0");
            intent.putExtra("weightlog", grades[i]);
            // Every other extra is set to No data, so only the weight grade changes from one pass
            // to the next.
            for (String key : new String[]{"fatlog", "fat2log", "waterlog", "musclelog", "bonelog", "logpage_gluelog",
                    "logpage_mess1log", "logpage_mess2log", "logpage_gluepurposetext", "logpage_glue", "logpage_mess1", "logpage_mess2"}) {
                intent.putExtra(key, "No data");
            }
            // A new pager per grade, so each check sees a freshly built first page.
            logPagerAdapterSampeActivity pager = Robolectric.buildActivity(logPagerAdapterSampeActivity.class, intent).setup().get();
            Host.idle();
            View page = pager.findViewById(R.id.logweight_text).getRootView();
            assertEquals(grades[i], faces[i], drawable(page.findViewById(R.id.log1_weightimage)));
            for (int row : rows) {
                // The row for this grade is visible and the other three are GONE. The grade in the
                // message names any failure.
                assertEquals(grades[i], row == rows[i] ? View.VISIBLE : View.GONE, page.findViewById(row).getVisibility());
            }
        }
    }
}
