package com.dalriro.bodyfatscale;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;

/**
 * Activity whose only setup is the firstbirthday layout.
 */
public class firstbirthday extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState,
                         PersistableBundle persistentState) {
        // This overload takes a PersistableBundle, so it runs only when the system supplies that
        // form.
        super.onCreate(savedInstanceState, persistentState);
        setContentView(R.layout.firstbirthday);



    }
}
