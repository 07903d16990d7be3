package com.dalriro.bodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalriro.wheel.widget.WheelView;

@RunWith(RobolectricTestRunner.class)
public class WheelTest {

    private static void touch(WheelView wheel, int action, float y) {
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    @Test
    public void theDayWheelFollowsAMonthChange() {
        water_birth screen = Robolectric.buildActivity(water_birth.class).setup().get();
        WheelView month = (WheelView) screen.findViewById(R.id.month);
        WheelView day = (WheelView) screen.findViewById(R.id.day);
        TextView dayText = (TextView) screen.findViewById(R.id.dayvalue_tx);
        month.setCurrentItem("0");
        day.setCurrentItem("30");
        assertEquals("31", dayText.getText().toString());
        month.setCurrentItem("3");
        assertEquals("04", ((TextView) screen.findViewById(R.id.monthvalue_tx)).getText().toString());
        assertEquals(29, day.getCurrentItem());
        assertEquals("30", dayText.getText().toString());
    }

    @Test
    public void draggingStepsTheWheelAndACyclicWheelWraps() {
        new BodyFatDatabase(Host.app());
        messcheckactivity screen = Robolectric.buildActivity(messcheckactivity.class).setup().get();
        Host.idle();
        WheelView systolic = (WheelView) screen.findViewById(R.id.passw_1);
        TextView value = (TextView) screen.findViewById(R.id.tallvalue);
        int item = systolic.getHeight() / 5;
        assertTrue(item > 0);
        touch(systolic, MotionEvent.ACTION_DOWN, 100);
        assertTrue(screen.systolicScrolling);
        touch(systolic, MotionEvent.ACTION_MOVE, 100 - 2 * item);
        assertEquals("112", value.getText().toString());
        touch(systolic, MotionEvent.ACTION_UP, 100 - 2 * item);
        assertFalse(screen.systolicScrolling);

        systolic.setCurrentItem("299");
        touch(systolic, MotionEvent.ACTION_DOWN, 100);
        touch(systolic, MotionEvent.ACTION_MOVE, 100 - item);
        touch(systolic, MotionEvent.ACTION_UP, 100 - item);
        assertEquals("0", value.getText().toString());
        assertEquals("Warning", screen.systolicStatus);
    }
}
