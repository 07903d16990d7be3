/*
 * Dialog button handler that opens the results screen only when the given cursor has rows. With no
 * rows it shows a toast and stays put.
 */
package com.dalriro.bodyfatscale;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Toast;

class ResultClickListener implements DialogInterface.OnClickListener {
    final Devicelist_alert activity;
    final Cursor cursor;

    ResultClickListener(Devicelist_alert activity, Cursor cursor) {
        this.activity = activity;
        this.cursor = cursor;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The cursor is checked by row count, not by position. With zero rows only the toast
        // branch runs, and with one or more only the navigation branch, so exactly one happens per
        // click.
        cursor.moveToFirst();

        if (cursor.getCount() == 0) {
            Toast.makeText(activity.getApplicationContext(), "If you do not measure body fat one or more times, you can't check the result data", Toast.LENGTH_SHORT).show();
        }
        if (cursor.getCount() != 0) {
            Intent i1 = new Intent(activity.getApplicationContext(), activityslide.class);
            activity.startActivity(i1);
            // Finishing removes the list activity, so Back from the results screen does not return
            // to it.
            activity.finish();
        }
    }
}
