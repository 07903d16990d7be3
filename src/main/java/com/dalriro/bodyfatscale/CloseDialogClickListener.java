/*
 * Dialog button handler that finishes agreepage without saving anything, so the "check_status"
 * preference written by AgreeClickListener stays as it was.
 */
package com.dalriro.bodyfatscale;

import android.content.DialogInterface;

class CloseDialogClickListener implements DialogInterface.OnClickListener {
    final agreepage activity;

    CloseDialogClickListener(agreepage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.finish();
    }
}
