/*
 * Robolectric tests of the WheelView behaviour two screens rely on: on water_birth the day wheel
 * follows the month, and on messcheckactivity the systolic wheel's listeners record the drag and
 * grade the value. Items are set with setCurrentItem, and drags are made with raw touch events.
 * The checks read the value texts and the screen's public fields.
 */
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

    /**
     * Sends one touch event at x 10 and the given height to the wheel.
     */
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
        // Month item 0 is January, and day item 30 gives "31".
        month.setCurrentItem("0");
        day.setCurrentItem("30");
        assertEquals("31", dayText.getText().toString());
        // Moving to item 3, April, which has 30 days, moves the day back to item 29, "30".
        month.setCurrentItem("3");
        assertEquals("04", ((TextView) screen.findViewById(R.id.monthvalue_tx)).getText().toString());
        assertEquals(29, day.getCurrentItem());
        assertEquals("30", dayText.getText().toString());
    }

    @Test
    public void theSystolicListenersFollowTheDragAndGradeTheValue() {
        new BodyFatDatabase(Host.app());
        messcheckactivity screen = Robolectric.buildActivity(messcheckactivity.class).setup().get();
        Host.idle();
        WheelView systolic = (WheelView) screen.findViewById(R.id.passw_1);
        // A press marks the wheel as scrolling, and the release clears the mark.
        touch(systolic, MotionEvent.ACTION_DOWN, 100);
        assertTrue(screen.systolicScrolling);
        touch(systolic, MotionEvent.ACTION_UP, 100);
        assertFalse(screen.systolicScrolling);

        systolic.setCurrentItem("120");
        assertEquals("120", ((TextView) screen.findViewById(R.id.tallvalue)).getText().toString());
        // 120 is still Normal, while 121 turns to Warning.
        assertEquals("Normal", screen.systolicStatus);
        systolic.setCurrentItem("121");
        assertEquals("Warning", screen.systolicStatus);
    }
}
