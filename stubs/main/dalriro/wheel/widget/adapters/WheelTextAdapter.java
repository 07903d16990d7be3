/*
 * Stand-in for the dalriro wheel widget library, which no registry here serves: the common part
 * of its text adapters, building one TextView per item in the adapter's text size and colour.
 */
package dalriro.wheel.widget.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class WheelTextAdapter {

    private final Context context;
    private int textSize = 24;
    private int textColor = 0xFF000000;

    protected WheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        return getItemWithUnit(index, convertView, parent, "");
    }

    public View getItemWithUnit(int index, View convertView, ViewGroup parent, String unit) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(getItemText(index) + unit);
        configureTextView(view);
        return view;
    }

    protected void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setGravity(Gravity.CENTER);
    }
}
