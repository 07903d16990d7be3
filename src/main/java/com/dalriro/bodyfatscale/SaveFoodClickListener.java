/*
 * Click handler on the information screen that shows a short toast, empties the food and newfood
 * tables through the static BodyFatDatabase.deleteTable, then clears the activity's food adapter
 * and resizes its list view.
 */
package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.Toast;

class SaveFoodClickListener implements View.OnClickListener {
    final information activity;

    SaveFoodClickListener(information activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(this.activity.getApplicationContext(), "sdf", Toast.LENGTH_SHORT).show();
        BodyFatDatabase bodyFatDatabase = this.activity.dbHelper;
        BodyFatDatabase database = this.activity.dbHelper;
        // Both tables are emptied before the adapter is cleared, so the stored data and the
        // on-screen list end up empty together.
        BodyFatDatabase.deleteTable("food");
        BodyFatDatabase bodyFatDatabase2 = this.activity.dbHelper;
        BodyFatDatabase database2 = this.activity.dbHelper;
        BodyFatDatabase.deleteTable("newfood");
        // The adapter's list is emptied, then the list height is recomputed to fit it.
        this.activity.foodAdapter.clear();
        this.activity.foodAdapter.notifyDataSetChanged();
        this.activity.setListViewHeight(this.activity.foodAdapter, this.activity.foodListView);
    }
}
