package com.dalriro.bodyfatscale;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * The information page: six groups built by InformationAdapter (measurement items, exercise, the
 * day's food, alert settings, e-mail export and about), one open at a time.
 */
public class information extends AppCompatActivity {

    BodyFatDatabase dbHelper;
    /**
     * The alert settings as the last alarm row holds them; "0" is a choice not made yet.
     */
    String alarmSound = "0";
    /**
     * The eight answers of the alert settings, each "0" until a choice is made.
     */
    String yesNo1 = "0", yesNo2 = "0", yesNo3 = "0", yesNo4 = "0", yesNo5 = "0", yesNo6 = "0", yesNo7 = "0", yesNo8 = "0";
    MediaPlayer mediaPlayer;
    FoodListAdapter foodAdapter;
    ListView foodListView;
    String height;
    String unusedText = "";
    String userName = "";
    /**
     * -1 while no group has been expanded, since no group index is negative.
     */
    int selectedGroup = -1;
    ExpandableListView expandableListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        dbHelper = new BodyFatDatabase(this);

        ((ImageView) findViewById(R.id.back)).setOnClickListener(new CloseClickListener(this));
        expandableListView = (ExpandableListView) findViewById(R.id.information_list);
        expandableListView.setAdapter(new InformationAdapter(this, this, getLayoutInflater()));
        expandableListView.setOnGroupExpandListener(new GroupExpandListener(this));
    }

    /**
     * A food added on addfoodActivity is in the food table: the food group is built again from it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the food page; a cancelled add or any other request leaves the list as
        // it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A new adapter, not a refresh of the old one, so the groups are read again from the
            // tables; this closes every group.
            expandableListView.setAdapter(new InformationAdapter(this, this, getLayoutInflater()));
            // Group 2 is the day's food, in the order InformationAdapter builds the groups.
            expandableListView.expandGroup(2);
        }
    }

    /**
     * Makes the list as tall as its rows, since it sits inside the expandable list.
     */
    void setListViewHeight(FoodListAdapter adapter, ListView listView) {
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes a new row each time; the rows are only measured, not kept.
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED both ways, so each row reports its natural height.
            item.measure(0, 0);
            total += item.getMeasuredHeight();
        }
        // The list must already have layout params, as it does once inflated into its parent.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n - 1 dividers; max keeps an empty list at 0. Example: 3 rows of 50 with 2
        // px dividers give 154.
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
