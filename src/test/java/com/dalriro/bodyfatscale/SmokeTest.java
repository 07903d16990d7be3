package com.dalriro.bodyfatscale;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.db.chart.view.BarChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void chartPageDrawsStoredRows() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity a = c.get();
        new BodyFatDatabase(a);
        BodyFatDatabase.insertFirstProfile("1", "Kim", "1980", "9", "18");
        for (String f : new String[]{"10", "20", "30"}) {
            BodyFatDatabase.insertBodyFat("70", f, "55", "35", "1500", "5", "2.4", "No data", "No data", "No data", "0");
        }
        FrameLayout host = new FrameLayout(a);
        host.setId(123);
        a.setContentView(host);
        a.getSupportFragmentManager().beginTransaction().add(123, new BodyFatFragment4()).commit();
        a.getSupportFragmentManager().executePendingTransactions();
        BarChartView chart = (BarChartView) a.findViewById(R.id.chart3);
        assertEquals(1, chart.getData().size());
    }
}
