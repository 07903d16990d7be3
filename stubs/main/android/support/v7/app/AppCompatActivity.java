/*
 * Stand-in for appcompat-v7's AppCompatActivity, which no registry here serves: a
 * FragmentActivity of support-v4 whose support action bar is the framework's action bar.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    /**
     * This uses the framework action bar, unlike appcompat's own.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
