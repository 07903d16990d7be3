/*
 * Stand-in for the dalriro wheel widget library: the given strings, one per item.
 */
package dalriro.wheel.widget.adapters;

import android.content.Context;

public class ArrayWheelAdapter extends WheelTextAdapter {

    private final String[] items;

    public ArrayWheelAdapter(Context context, String[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return items[index];
    }
}
