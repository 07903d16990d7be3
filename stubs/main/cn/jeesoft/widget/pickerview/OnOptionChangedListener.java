/*
 * Stand-in for the jeesoft picker library, which no registry here serves: told the three column
 * indices whenever a column of a CharacterPickerView changes.
 */
package cn.jeesoft.widget.pickerview;

public interface OnOptionChangedListener {
    void onOptionChanged(CharacterPickerView view, int option1, int option2, int option3);
}
