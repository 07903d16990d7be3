/*
 * Handles the agree button of a dialog shown by agreepage. It records the installed app's version
 * name under "check_status" in the private "pref" preferences, closes the dialog, then opens
 * introPagerAdapterSampeActivity and finishes agreepage. If the package lookup fails, the stored
 * value is the empty string.
 */
package com.dalriro.bodyfatscale;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

class AgreeClickListener implements DialogInterface.OnClickListener {
    final agreepage activity;

    AgreeClickListener(agreepage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        PackageInfo info;
        String version = "";
        try {
            info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // version stays empty
        }

        SharedPreferences pref = activity.getSharedPreferences("pref", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString("check_status", version);

        // commit() writes synchronously, so the value is saved before the activity finishes.
        editor.commit();
        dialog.cancel();


        activity.intent = new Intent(activity.getApplicationContext(), introPagerAdapterSampeActivity.class);
        activity.startActivity(activity.intent);
        activity.finish();
    }
}
