/*
 * Saves the blood-pressure entry and closes the screen. It writes the systolic and diastolic
 * values into the bodyfat row whose _id equals recordId. It writes their Normal or Warning
 * statuses into the logdata row with the same _id.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class SaveClickListener2 implements View.OnClickListener {
    final messcheckactivity owner;

    SaveClickListener2(messcheckactivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        //Update User Data
        owner.dbHelper.updateFields("bodyfat", new String[]{"mess1", "mess2"}, new String[]{owner.systolic, owner.diastolic}, "_id=" + String.valueOf(owner.recordId), null);
        // Relies on logdata using the same _id as bodyfat; when recordId is 0, both filters read
        // "_id=0".
        owner.dbHelper.updateFields("logdata", new String[]{"mess1log", "mess2log"}, new String[]{owner.systolicStatus, owner.diastolicStatus}, "_id=" + String.valueOf(owner.recordId), null);

        owner.finish();
    }
}
