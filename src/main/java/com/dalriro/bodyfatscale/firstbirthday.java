/*
 * Shows the firstbirthday layout and nothing else, with no listeners or state.
 */
package com.dalriro.bodyfatscale;

import android.app.Activity;
import android.os.Bundle;

public class firstbirthday extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firstbirthday);



    }
}
