/*
 * Dialog button handler for addfoodActivity that only shows a short "Cancel" toast. It does not
 * close the dialog or change any activity field itself.
 */
package com.dalriro.bodyfatscale;

import android.content.DialogInterface;
import android.widget.Toast;

class CancelClickListener implements DialogInterface.OnClickListener {
    final addfoodActivity activity;

    CancelClickListener(addfoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Toast.makeText(activity.getApplicationContext(), "Cancel", Toast.LENGTH_SHORT).show();
    }
}
