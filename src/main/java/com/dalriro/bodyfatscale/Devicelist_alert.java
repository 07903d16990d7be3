/*
 * Shows a start-up dialog that cannot be cancelled: Scan and Result hand off to their listeners.
 * The Result listener receives a cursor over the whole "bodyfat" table, opened before the dialog
 * appears.
 */
package com.dalriro.bodyfatscale;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;

/**
 * The entry dialog: measure (scan for the scale) or see the stored results.
 */
public class Devicelist_alert extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Constructed before the static query is called; the instance itself is not kept.
        new BodyFatDatabase(this);
        Cursor bodyFatCursor = BodyFatDatabase.query("bodyfat", null, null, null, null);
        new AlertDialog.Builder(this)
                .setTitle("Body fat scale")
                .setMessage("Measure with the scale, or see your results.")
                .setPositiveButton("Scan", new ScanClickListener(this))
                .setNegativeButton("Result", new ResultClickListener(this, bodyFatCursor))
                .setCancelable(false)
                .show();
    }
}
