/*
 * Robolectric tests of the chart library, drawn with native graphics. One checks that each of the
 * graph screen's six slots holds exactly one GraphView. The other draws a two-point row into a 400
 * by 300 bitmap and reads the pixels where the lowest and highest values must land.
 */
package com.dalriro.bodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jalrelor.lib.core.series.ChartSeries;
import com.jalrelor.lib.core.style.ChartStyle;
import com.jalrelor.lib.core.style.config.ChartConfig;
import com.jalrelor.lib.core.style.config.SliderInfo;
import com.jalrelor.lib.core.view.GraphView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartLibraryTest {

    @Test
    public void theGraphScreenShowsSixGraphs() {
        graph screen = Robolectric.buildActivity(graph.class).setup().get();
        int[] slots = {R.id.layoutGraphView1, R.id.layoutGraphView2, R.id.layoutGraphView3,
                R.id.layoutGraphView4, R.id.layoutGraphView5, R.id.layoutGraphView6};
        for (int slot : slots) {
            ViewGroup layout = (ViewGroup) screen.findViewById(slot);
            assertEquals(1, layout.getChildCount());
            assertTrue(layout.getChildAt(0) instanceof GraphView);
        }
    }

    @Test
    public void aRowsPointsSitBetweenTheConfigsBoundsOnceGrown() {
        List<SliderInfo> rows = new ArrayList<SliderInfo>();
        // Drawables are taken by position, so the two values use only the first two.
        rows.add(new SliderInfo(null, Color.BLUE, new float[]{40, 120}, R.drawable.graph_smile, R.drawable.graph_angry,
                R.drawable.graph_nomal, R.drawable.graph_smile, R.drawable.graph_angry, 0));
        ChartConfig config = new ChartConfig(30, 0, 80, 20, 20, 20, 120, 40, new String[]{"1", "2"}, rows);
        config.setSeries(new ChartSeries(1, 2000));
        config.setStyle(new ChartStyle());
        GraphView view = new GraphView(Host.app(), config);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The first draw starts the 2000 ms grow-in with every point on the axis. Idling the main
        // looper for 3 s moves the clock past the duration, so the next draw is fully grown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Erasing removes the first frame, so only the grown one is read.
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        // Origin: the left margin, and the bottom margin plus the labels' room (20 + 20 + 10).
        // The minimum sits on the axis, the maximum on the top margin; the first slot is one tick
        // (10) right of the origin, the last one at the right margin.
        assertEquals(Color.parseColor("#43A047"), bitmap.getPixel(90, 250));
        // The plot is 400 - 80 - 20 - 10 = 290 wide, so the second slot is at 80 + 10 + 290 = 380.
        // It is 300 - 50 - 20 = 230 tall, and 120 fills all of the range 40 to 120, so the point
        // is 230 above y 250, at y 20.
        assertEquals(Color.parseColor("#E53935"), bitmap.getPixel(380, 20));
    }
}
