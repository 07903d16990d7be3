/*
 * Checks the analysis charts under Robolectric. Each test stores a profile and readings through
 * Host. It then builds either the full ok_graphadaptersampleactivity screen or one chart fragment
 * in a bare activity, and compares the bar values read back from the chart3 view. Expected bars
 * are worked from the scoring rules in the test comments, and in every expected array the sixth
 * bar is the full-scale 10. The screen tests switch periods with the period buttons and switch
 * cards by moving the pager, then read currentFragment.
 */
package com.dalriro.bodyfatscale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.db.chart.model.ChartSet;
import com.db.chart.view.BarChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {
    /**
     * Birth year forty years before the current one, so the profile is 40 whatever the run date.
     * The expected bars subtract that age, so they stay fixed.
     */
    private static final String FORTY = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 40);

    /**
     * Copies each value of the first data set of the chart3 bar chart into an array, one per bar,
     * in chart order, so tests can compare whole charts with assertArrayEquals.
     */
    static float[] bars(View page) {
        ChartSet set = ((BarChartView) page.findViewById(R.id.chart3)).getData().get(0);
        float[] values = new float[set.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = set.getValue(i);
        }
        return values;
    }

    /** A chart page shown alone, as a screen's container shows it. */
    static float[] page(Fragment fragment) {
        // A plain FragmentActivity taken through its lifecycle by setup, so it takes fragment
        // transactions at once without the app's own screens.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.container);
        host.setContentView(container);
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        // Commit only queues the add. Running the pending transactions now creates the fragment's
        // view, so getView below is not null when bars reads it.
        host.getSupportFragmentManager().executePendingTransactions();
        return bars(fragment.getView());
    }

    @Test
    public void theAnalysisScreenShowsTheLastFiveBodyAgesStored() {
        Host.profile("1", FORTY, "170", "65");
        // Six body ages stored in order. Only the last five get bars, so the first one, 50, counts
        // only toward the main text below.
        for (String age : new String[]{"50", "41", "43", "38", "44", "45"}) {
            Host.measurement("70.0", "20.0", age, "2026", "1", "1");
        }
        ok_graphadaptersampleactivity screen = Robolectric.buildActivity(ok_graphadaptersampleactivity.class).setup().get();
        Host.idle();
        // A bar is the body age less the age, plus 5; the sixth bar is the full scale.
        assertArrayEquals(new float[]{6, 8, 3, 9, 10, 10}, bars(screen.currentFragment.getView()), 0.001f);
        // 43.5 is the mean of all six stored ages, 261 / 6, while the bars use only the last five:
        // 41 - 40 + 5 = 6 up to 45 - 40 + 5 = 10.
        assertEquals("43.5", ((TextView) screen.findViewById(R.id.okmaintext)).getText().toString());
    }

    @Test
    public void aPeriodChangeAndAPageSwipeShowAnotherCard() {
        Host.profile("2", FORTY, "160", "55");
        Host.reading("58.0", "30.0", "120", "80", "No data", "0", 0);
        ok_graphadaptersampleactivity screen = Robolectric.buildActivity(ok_graphadaptersampleactivity.class).setup().get();
        Host.idle();
        // Picking the month period on the first card swaps in BodyAgeGraphFragment2.
        screen.findViewById(R.id.graph_month1).performClick();
        Host.idle();
        assertTrue(screen.currentFragment instanceof BodyAgeGraphFragment2);

        // Page 1 is the weight card with the one stored weight, 58.0. Its chart is
        // WeightChartFragment1 with six bars, even though the month period was picked on the card
        // before.
        screen.pager.setCurrentItem(1);
        Host.idle();
        assertEquals("Weight", ((TextView) screen.findViewById(R.id.ok_toptext)).getText().toString());
        assertEquals("kg", ((TextView) screen.findViewById(R.id.okmaintext2)).getText().toString());
        assertEquals("58.0", ((TextView) screen.findViewById(R.id.okmaintext)).getText().toString());
        assertTrue(screen.currentFragment instanceof WeightChartFragment1);
        assertEquals(6, bars(screen.currentFragment.getView()).length);

        // The all-time button then gives the weight card's WeightChartFragment4.
        screen.findViewById(R.id.graph_all1).performClick();
        Host.idle();
        assertTrue(screen.currentFragment instanceof WeightChartFragment4);
    }

    @Test
    public void pressureReadingsFillTheSlotsOfTheirSixDayBands() {
        Host.profile("1", FORTY, "170", "65");
        // Readings from 20, 14, 8 and 1 days ago, given by the last argument, one per band.
        // Worked: systolic 150 scores (150 - 70) / 10 + 1 = 9 and diastolic 60 scores (60 - 40) /
        // 10 + 1 = 3, the first bar of each chart. The newest score, 7 and 2, also fills the fifth
        // bar.
        Host.reading("70.0", "20.0", "150", "60", "No data", "0", 20);
        Host.reading("70.0", "20.0", "90", "100", "No data", "0", 14);
        Host.reading("70.0", "20.0", "110", "80", "No data", "0", 8);
        Host.reading("70.0", "20.0", "130", "50", "No data", "0", 1);
        // Systolic: a score is (value - 70) / 10 + 1; diastolic: (value - 40) / 10 + 1.
        assertArrayEquals(new float[]{9, 3, 5, 7, 7, 10}, page(new Bone2Fragment6()), 0.001f);
        assertArrayEquals(new float[]{3, 7, 5, 2, 2, 10}, page(new ShortRangeGraphFragment()), 0.001f);
    }

    @Test
    public void theWholeHistoryIsSampledAtItsQuarters() {
        Host.profile("1", FORTY, "170", "65");
        for (int s = 2; s <= 9; s++) {
            // Eight rows with body fat 4.3 × (s - 1), from 4.3 to 34.4, so row r scores r + 2. Row
            // 0 gives 4.3 / 4.3 + 1 = 2, and the last, row 7, gives 9.
            Host.measurement("70.0", String.valueOf(4.3 * (s - 1)), "40", "2026", "1", "1");
        }
        // Rows 0, 2, 4, 6 and the last; body fat / 4.3 + 1.
        assertArrayEquals(new float[]{2, 4, 6, 8, 9, 10}, page(new BodyFatFragment4()), 0.001f);
    }

    @Test
    public void theDiastolicWeekAndAfterMealHistoryCardsScoreTheirColumn() {
        Host.profile("1", FORTY, "170", "65");
        String[] diastolic = {"60", "70", "80", "90", "100", "110"};
        for (int i = 0; i < diastolic.length; i++) {
            // Readings from 6 down to 1 days ago with diastolic 60 to 110. Even rows carry glucose
            // 150 with flag 2 and odd rows 90 with flag 1, so the two kinds alternate.
            Host.reading("70.0", "20.0", "120", diastolic[i], i % 2 == 0 ? "150" : "90", i % 2 == 0 ? "2" : "1", 6 - i);
        }
        // The oldest reading, six days back, gets no bar. The five bars score 70 to 110 as (70 -
        // 40) / 10 + 1 = 4 up to 8.
        assertArrayEquals(new float[]{4, 5, 6, 7, 8, 10}, page(new DiastolicGraphFragment()), 0.001f);
        // After-meal readings are the rows at 0, 2 and 4, all 150: (150 - 70) / 10 + 1.
        assertArrayEquals(new float[]{9, 9, 9, 9, 9, 10}, page(new BoneGraphFragment3()), 0.001f);
    }
    @Test
    public void aReadingOlderThanAChartsLastBandIsLeftOutAndTheOldestBarKeepsTheNewerValue() {
        Host.profile("1", FORTY, "170", "65");
        // Two readings of 400 days ago, an after-meal and a fasting one, and a fasting one of today.
        Host.reading("70.0", "20.0", "160", "110", "140", "2", 400);
        Host.reading("70.0", "20.0", "160", "110", "140", "1", 400);
        Host.reading("70.0", "20.0", "120", "80", "100", "1", 0);
        // Eight chart fragments checked the same way, each shown in its own fresh host by page.
        Fragment[] pages = {new Bone2Fragment1(), new PostMealGraphFragment(), new Bone2Fragment2(), new GlueGraphFragment(),
                new Bone2Fragment3(), new BodyFatGraphFragment2(), new LongRangeGraphFragment(), new Bone2Fragment7()};
        for (Fragment chart : pages) {
            float[] bars = page(chart);
            // Bar 0 must equal bar 1, so the 400-day readings add nothing to the oldest band. The
            // class name in the message tells which chart failed.
            assertEquals(chart.getClass().getSimpleName(), bars[1], bars[0], 0.001f);
        }
    }

    @Test
    public void aNewUserWithoutReadingsPagesThroughEveryChartAndPeriodAndSeesOneChartAtATime() {
        Host.profile("1", FORTY, "170", "65");
        ok_graphadaptersampleactivity screen = Robolectric.buildActivity(ok_graphadaptersampleactivity.class).setup().get();
        Host.idle();
        int[] periods = {R.id.graph_week1, R.id.graph_month1, R.id.graph_fourmonth1, R.id.graph_all1};
        // Pages 0 to 10, each with all four period buttons. After every click the container must
        // hold exactly one chart view, so no switch stacks a fragment on the one before, even with
        // no readings stored.
        for (int page = 0; page <= 10; page++) {
            screen.pager.setCurrentItem(page);
            Host.idle();
            for (int period : periods) {
                screen.findViewById(period).performClick();
                Host.idle();
                assertEquals(1, ((android.view.ViewGroup) screen.findViewById(R.id.container)).getChildCount());
            }
        }
    }
}
