/*
 * Listens for option changes on a character picker. It only writes the three selected values,
 * comma separated, to the log at error level under the tag "test".
 */
package com.dalriro.bodyfatscale;

import android.util.Log;

import cn.jeesoft.widget.pickerview.CharacterPickerView;

class ResultPickerListener implements cn.jeesoft.widget.pickerview.OnOptionChangedListener {

        final result activity;

        ResultPickerListener(result activity) {
            this.activity = activity;
        }

        @Override
        public void onOptionChanged(CharacterPickerView cpv, int year, int month, int date) {
            Log.e("test", year + "," + month + "," + date);
        }
}
