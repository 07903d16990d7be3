/*
 * Stand-in for the jeesoft picker library, which no registry here serves: three linked columns;
 * the second column lists the entries under the first one's choice, the third those under the
 * first two, and a change in a column reloads the columns after it.
 */
package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class CharacterPickerView extends LinearLayout implements NumberPicker.OnValueChangeListener {

    private final NumberPicker[] columns = new NumberPicker[3];
    private List<String> options1;
    private List<List<String>> options2;
    private List<List<List<String>>> options3;
    private OnOptionChangedListener listener;

    public CharacterPickerView(Context context) {
        super(context);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new NumberPicker(context);
            columns[i].setOnValueChangedListener(this);
            addView(columns[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setPicker(List options1, List options2, List options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        show(columns[0], options1);
        reload(1);
    }

    public void setOnOptionChangedListener(OnOptionChangedListener listener) {
        this.listener = listener;
    }

    private static void show(NumberPicker column, List<String> values) {
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(Math.max(0, values.size() - 1));
        column.setDisplayedValues(values.isEmpty() ? null : values.toArray(new String[0]));
        column.setValue(0);
    }

    private void reload(int from) {
        int first = columns[0].getValue();
        if (from <= 1) show(columns[1], options2.get(first));
        show(columns[2], options3.get(first).get(columns[1].getValue()));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == columns[0]) reload(1);
        if (picker == columns[1]) reload(2);
        if (listener != null) {
            listener.onOptionChanged(this, columns[0].getValue(), columns[1].getValue(), columns[2].getValue());
        }
    }
}
