/*
 * Activity for the log and graph screen. onCreate binds the views, fills an expandable list
 * through LogExpandableAdapter and sizes that list to its full content with adjustListHeight. It
 * then hands taps on the tabs, the plus and minus buttons, the back button and the list groups to
 * separate listener classes that each receive this activity. A GraphFragment is added into the
 * container. An app-index client is connected in onStart and released in onStop, with a view
 * action started and ended around that connection.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class logpage extends android.support.v7.app.AppCompatActivity {

    private com.google.android.gms.common.api.GoogleApiClient client;
    ImageView graphImage;
    ImageView minusButton;
    ImageView plusButton;
    LinearLayout logoLinear;
    ScrollView logoScroll;


    ImageView week1Button;
    ImageView month1Button;
    ImageView year1Button;
    ImageView all1Button;

    /**
     * Starts at -1, which matches no valid group index.
     */
    int expandedGroup = -1;
    ImageView backButton;

    ExpandableListView graphList;
    /**
     * Field initialisers run when the activity object is constructed, before onCreate. This query
     * therefore runs at construction over the whole bodyfat table, and rowCount holds the row
     * count at that moment.
     */
    Cursor bodyfatCursor = BodyFatDatabase.query("bodyfat", null, null, null, null);
    int rowCount = bodyfatCursor.getCount();

    private ArrayAdapter spinnerAdapter;

    private int spinnerPosition = 0;

    Fragment currentFragment;

    String selectedKey = "";
    int graphMode = 1;
    int graphRange = 0;

    // Resizes the list to the height it will have once groupPos is toggled.
    void adjustListHeight(ExpandableListView expListView, int groupPos) {

        LinearLayout grphlinear = (LinearLayout) findViewById(R.id.graphlinear);
        int grphlinearHeight = grphlinear.getHeight();

        // The list's adapter is cast to LogExpandableAdapter, so this method only works with the
        // adapter set in onCreate.
        LogExpandableAdapter listAdapter = (LogExpandableAdapter) expListView.getExpandableListAdapter();
        int totalHeight = 0;
        // Before the first layout the list has no width yet: it spans the window, so the window's
        // width stands in.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(expListView.getWidth() > 0 ? expListView.getWidth()
                : getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = listAdapter.getGroupView(i, false, null, expListView);
            // A MeasureSpec of 0 means unspecified with size 0, so each group header is measured
            // at its natural size.
            groupItem.measure(0, 0);
            totalHeight += groupItem.getMeasuredHeight();

            // Children are counted for each group that will be open after groupPos is toggled:
            // groups already open other than groupPos stay open, and groupPos opens if it is
            // closed. With group 1 open and groupPos 1, only headers are counted, because group 1
            // is about to close.
            if(((expListView.isGroupExpanded(i)) && (i != groupPos))
                    || ((!expListView.isGroupExpanded(i)) && (i == groupPos))) {
                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    View listItem = listAdapter.getChildView(i, j, false, null, expListView);
                    // Exact width with unspecified height lets wrapping child text report its real
                    // height at the list's width.
                    listItem.measure(desiredWidth, 0);
                    totalHeight += listItem.getMeasuredHeight();
                }
            }
        }

        ViewGroup.LayoutParams params = expListView.getLayoutParams();
        // Dividers sit only between groups, so 4 groups add 3 divider heights. With no groups the
        // term is negative, and the fallback below applies.
        int height = totalHeight + (expListView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        // Any height under 10 px, such as an empty list, is replaced by a fixed 200 px.
        if(height < 10)
            height = 200;
        params.height = height;

        expListView.setLayoutParams(params);
        // The new height only takes effect once layout runs again.
        expListView.requestLayout();
    }


    @Override
    @TargetApi(21)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.logpage);

        backButton = (ImageView) findViewById(R.id.back);

        minusButton = (ImageView) findViewById(R.id.graph_minus);
        plusButton = (ImageView) findViewById(R.id.graph_plus);


        week1Button = (ImageView) findViewById(R.id.graph_week1);
        month1Button = (ImageView) findViewById(R.id.graph_month1);
        year1Button = (ImageView) findViewById(R.id.graph_year1);
        all1Button = (ImageView) findViewById(R.id.graph_all1);

        // Only the week tab gets this alternate background at start.
        week1Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.graph_week2));


        logoLinear = (LinearLayout) findViewById(R.id.all_logolinear);
        logoScroll = (ScrollView) findViewById(R.id.logoscroll);

        // Read before the first layout pass, when view positions are normally still 0.
        int x_position = logoLinear.getLeft();
        int y_position = logoLinear.getTop();
        LogExpandableAdapter le_adapter = new LogExpandableAdapter(logpage.this, logpage.this, getLayoutInflater());
        graphList = (ExpandableListView) findViewById(android.R.id.list);
        graphList.setScrollContainer(false);
        graphList.setOnGroupExpandListener(new GroupExpandListener2(logpage.this));
        graphList.setAdapter(le_adapter);
        // No group is open yet, so passing 0 sizes the list as if group 0 were expanded. The width
        // fallback inside the method also applies, because the list has not been measured.
        adjustListHeight(graphList, 0);
        logoScroll.smoothScrollTo(x_position, y_position);

        graphList.setOnGroupClickListener(new GroupClickListener(logpage.this));

        backButton.setOnClickListener(new BackButtonListener(logpage.this));


        minusButton.setOnTouchListener(new MinusButtonTouchListener(logpage.this));
        plusButton.setOnTouchListener(new PlusButtonTouchListener(logpage.this));


        week1Button.setOnClickListener(new WeekTabClickListener(logpage.this));
        month1Button.setOnClickListener(new MonthTabClickListener(logpage.this));
        year1Button.setOnClickListener(new YearTabClickListener(logpage.this));
        all1Button.setOnClickListener(new AllTabClickListener(logpage.this));


        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);


        // Built with the app-indexing API; onStart connects it and onStop disconnects it.
        client = new com.google.android.gms.common.api.GoogleApiClient.Builder(this).addApi(com.google.android.gms.appindexing.AppIndex.API).build();

        // Adapter over the spinner_options string array, using the platform's simple spinner item
        // and dropdown layouts.
        spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.spinner_options, android.R.layout.simple_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        currentFragment = new GraphFragment();
        // The transaction is committed asynchronously, so the fragment is attached after onCreate
        // returns.
        getSupportFragmentManager().beginTransaction().add(R.id.container, currentFragment).commit();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_graph, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        // Every item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before the view action is started with it.
        client.connect();
        com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction(
                "http://schema.org/ViewAction",
                "result Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.dalriro.ksbksb.bodyfatscale/http/host/path")
        );
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction(
                "http://schema.org/ViewAction",
                "result Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.dalriro.ksbksb.bodyfatscale/http/host/path")
        );
        // The view action is ended before the client is disconnected, the reverse of the order in
        // onStart.
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(client, viewAction);

        client.disconnect();
    }
}
