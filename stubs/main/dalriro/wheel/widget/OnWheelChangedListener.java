/*
 * Stand-in for the dalriro wheel widget library, which no registry here serves: told when a
 * wheel's current item changes, with the old and new indices as strings.
 */
package dalriro.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, String oldValue, String newValue);
}
