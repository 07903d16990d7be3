/*
 * Drives activityslide's trash button as a touch handler. Down and move events show the pressed
 * image. On release it reads the last row of the four tables through dbHelper, deletes those rows
 * by _id through a writable database, then asks activityslide to reload its latest records. Each
 * table's own last _id is used, so the removed rows belong to one measurement only when the tables
 * were filled in step.
 */
package com.dalriro.bodyfatscale;

import android.database.Cursor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Trash button: pressing shows the pressed image; releasing deletes the last row of bodyfat,
 * calendar, logdata and bodyyear, but only when more than one bodyfat row exists.
 */
class DeleteDataTouchListener implements View.OnTouchListener {
    final activityslide activity;

    DeleteDataTouchListener(activityslide activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.trashImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.women_trashimage));
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            activity.trashImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.women_trashimage));
        }


        if (event.getAction() == MotionEvent.ACTION_UP) {

            activity.trashImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.women_trashimag2));


            Cursor menu;
            Cursor newC;
            Cursor newD;

            menu = activity.dbHelper.query("bodyfat", null, null, null, null);
            newC = activity.dbHelper.query("calendar", null, null, null, null);
            newD = activity.dbHelper.query("logdata", null, null, null, null);
            // The body age is stored in step with the other three, and read in step by the log.
            Cursor newE = activity.dbHelper.query("bodyyear", null, null, null, null);
            // Each cursor is moved to its last row before any read, so getInt on column _id then
            // yields that row's key.
            newE.moveToLast();

            menu.moveToLast();
            newC.moveToLast();
            newD.moveToLast();

            int deleteRow = 0;
            int deleteColumn = 0;
            int dataCount = 0;

            // The delete runs only when there are at least two bodyfat rows; with a single row the
            // first record is kept and the toast below shows instead. Example: a count of 2
            // deletes the newer row, and a count of 1 deletes nothing.
            if (menu.getCount() > 1) {
                if (menu.getCount() > 0) {
                    deleteRow = menu.getInt(menu.getColumnIndex("_id"));
                    deleteColumn = newC.getInt(newC.getColumnIndex("_id"));
                    dataCount = newD.getInt(newD.getColumnIndex("_id"));
                }
                String[] delete4 = {String.valueOf(newE.getInt(newE.getColumnIndex("_id")))};
                newE.close();

                menu.close();
                newC.close();
                newD.close();

                // The ids are passed as string selection arguments that fill the "_ID=?"
                // placeholders below.
                String[] delete = {String.valueOf(deleteRow)};
                String[] delete2 = {String.valueOf(deleteColumn)};
                String[] delete3 = {String.valueOf(dataCount)};

                activity.sqlDatabase = activity.dbHelper.helper.getWritableDatabase();
                activity.sqlDatabase.delete("bodyfat", "_ID=?", delete);
                activity.sqlDatabase.delete("calendar", "_ID=?", delete2);
                activity.sqlDatabase.delete("logdata", "_ID=?", delete3);
                activity.sqlDatabase.delete("bodyyear", "_ID=?", delete4);

                // Reloads so the screen shows what is now the last record.
                activity.loadLatestRecords();
            }
            if (menu.getCount() <= 1) {
                Toast.makeText(activity.getApplicationContext(), "Initial data can not be deleted", Toast.LENGTH_SHORT).show();
            }

        }
        // Returning true consumes every touch event, so this view keeps receiving the move and up
        // events of the same gesture.
        return true;
    }
}
