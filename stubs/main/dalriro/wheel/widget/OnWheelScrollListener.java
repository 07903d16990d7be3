/*
 * Stand-in for the dalriro wheel widget library: told when a drag of the wheel starts and ends.
 */
package dalriro.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
