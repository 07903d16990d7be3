/*
 * Stand-in for the dalriro wheel widget library, which no registry here serves: a vertical wheel
 * that shows its adapter's items around the current one, moves the current item as it is
 * dragged (wrapping when cyclic) and tells its listeners.
 */
package dalriro.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import dalriro.wheel.widget.adapters.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final Paint centerPaint = new Paint();
    private WheelTextAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private Interpolator interpolator;
    private float dragY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(0x33FFFFFF);
    }

    public void setViewAdapter(WheelTextAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(String index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(String index, boolean animated) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        int item = Integer.parseInt(index);
        if (count == 0) return;
        if (cyclic) {
            item = ((item % count) + count) % count;
        } else if (item < 0 || item >= count) {
            return;
        }
        if (item == currentItem) return;
        int old = currentItem;
        currentItem = item;
        invalidate();
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, String.valueOf(old), String.valueOf(item));
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void refresh() {
        invalidate();
    }

    private int itemHeight() {
        return Math.max(1, getHeight() / VISIBLE_ITEMS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (VISIBLE_ITEMS * 40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) return;
        int count = adapter.getItemsCount();
        int h = itemHeight();
        canvas.drawRect(0, h * (VISIBLE_ITEMS / 2), getWidth(), h * (VISIBLE_ITEMS / 2 + 1), centerPaint);
        for (int row = 0; row < VISIBLE_ITEMS; row++) {
            int index = currentItem + row - VISIBLE_ITEMS / 2;
            if (cyclic && count > 0) index = ((index % count) + count) % count;
            if (index < 0 || index >= count) continue;
            View item = adapter.getItem(index, null, null);
            item.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            item.layout(0, 0, getWidth(), h);
            canvas.save();
            canvas.translate(0, row * h);
            item.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragY = event.getY();
                for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingStarted(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((dragY - event.getY()) / itemHeight());
                if (steps != 0) {
                    dragY -= steps * itemHeight();
                    setCurrentItem(String.valueOf(currentItem + steps));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingFinished(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
