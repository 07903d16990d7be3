package com.dalriro.bodyfatscale;

import android.view.View;

/**
 * Saves the value and option to the bodyfat row and the mode to the logdata row with the same _id,
 * then closes.
 */
class SaveGlueClickListener implements View.OnClickListener {
    final gluecheckactivity activity;

    SaveGlueClickListener(gluecheckactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // selectedId is joined into the WHERE clause, so it must hold only a numeric id.
        activity.database.updateFields("bodyfat", // Table Name
                new String[]{"glue", "checkglue"}, // Field Name
                new String[]{activity.defaultValue, activity.option2}, //Field Value
                "_id=" + activity.selectedId, // WHERE clause
                null); // WHERE clause arguments


        activity.database.updateFields("logdata", // Table Name
                new String[]{"gluelog", "checkgluelog"}, // Field Name
                new String[]{activity.mode, activity.option2}, //Field Value
                "_id=" + activity.selectedId, // WHERE clause
                null); // WHERE clause arguments


        activity.finish();
    }
}
