/*
 * Stand-in for the dalriro wheel widget library: the numbers from min to max, one per item.
 */
package dalriro.wheel.widget.adapters;

import android.content.Context;

public class NumericWheelAdapter extends WheelTextAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(Context context, String minValue, String maxValue) {
        super(context);
        this.minValue = Integer.parseInt(minValue);
        this.maxValue = Integer.parseInt(maxValue);
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return String.valueOf(minValue + index);
    }
}
