/*
 * Activity that lists three fixed result entries and opens the dategraph screen for a tapped
 * entry. onCreate sets the layout, back button, status bar color and toolbar, builds the
 * app-indexing client, and fills a ResultListAdapter shown by the ListView. A tap copies the text
 * of twelve TextViews in the tapped row into intent extras. onStart connects the client and starts
 * a view action, and onStop ends that action before disconnecting, so the client has to be built
 * in onCreate first.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class report extends android.support.v7.app.AppCompatActivity implements AdapterView.OnItemClickListener {

    ImageView backButton;

    /**
     * Views of the most recently tapped row; only onItemClick sets them.
     */
    TextView monthText;
    TextView dateText;

    //gms
    private com.google.android.gms.common.api.GoogleApiClient apiClient;


    /**
     * TargetApi(21) covers Window.setStatusBarColor below, which exists from API 21.
     */
    @TargetApi(21)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report);
         /*
        * back button
        * */
        backButton = (ImageView) findViewById(R.id.back);
        // Clicks on the back image go to a ReportBackListener that is given this activity.
        backButton.setOnClickListener(new ReportBackListener(report.this));

        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#b11424"));

        /*
        * TOOLBAR
        * */
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
         /*
        * Google API
        * */
        apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this).addApi(com.google.android.gms.appindexing.AppIndex.API).build();

        // Rows are added after the adapter is attached to the list. Each addItem takes a drawable
        // and twelve strings, and a later tap reads twelve TextViews from the row.
        ResultListAdapter adapter = new ResultListAdapter();

        ListView listview = (ListView) findViewById(R.id.listview1);
        listview.setAdapter(adapter);

        /*
        * Data List
        * */
        adapter.addItem(android.support.v4.content.ContextCompat.getDrawable(this,
                                                            R.drawable.temper_image),
                                                            "04", "07", "(목)", "20.3", "40", "오전", "12", "15", "6", "6", "73","NORMAL");
        adapter.addItem(android.support.v4.content.ContextCompat.getDrawable(this,
                                                            R.drawable.temper_image),
                                                            "04", "27", "(월)", "21.2", "30", "오전", "12", "15", "6", "6", "68","NORMAL");
        adapter.addItem(android.support.v4.content.ContextCompat.getDrawable(this,
                                                            R.drawable.temper_image),
                                                            "05", "19", "(목)", "23.1", "20", "오전", "12", "15", "6", "6", "70","NORMAL");

        // Taps on rows go to this activity's onItemClick.
        listview.setOnItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_report, menu);
        // Returning true lets the inflated menu_report menu be shown.
        return true;
    }
/*************************************
* LISTENER AREA
* **********************************/
    /*
    * ON ITEM CLICK
    * */
    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // get TextView's Text.
        monthText = (TextView) v.findViewById(R.id.textView1);
        // findViewById on the row returns null for an id the row layout lacks, and getText then
        // throws NullPointerException.
        dateText = (TextView) v.findViewById(R.id.textView2);
        TextView textTextDay = (TextView) v.findViewById(R.id.textday);
        TextView textTextTemple = (TextView) v.findViewById(R.id.texttemple);
        TextView textTextWater = (TextView) v.findViewById(R.id.textwater);
        TextView textTextPmAm = (TextView) v.findViewById(R.id.textpmam);
        TextView textTextHour = (TextView) v.findViewById(R.id.texthour);
        TextView textTextMin = (TextView) v.findViewById(R.id.textmin);
        TextView textTextSleepHour = (TextView) v.findViewById(R.id.textsleephour);
        TextView textTextSleepMin = (TextView) v.findViewById(R.id.textsleepmin);
        TextView textTextScore = (TextView) v.findViewById(R.id.textscore);
        TextView textTextGrade = (TextView) v.findViewById(R.id.textgrade);

        // Extra keys repeat the source view ids, except month and date, which come from textView1
        // and textView2; dategraph has to read these same keys.
        Intent intent = new Intent(getApplicationContext(), dategraph.class);
        intent.putExtra("month", monthText.getText().toString());
        intent.putExtra("date", dateText.getText().toString());
        intent.putExtra("textday", textTextDay.getText().toString());
        intent.putExtra("texttemple", textTextTemple.getText().toString());
        intent.putExtra("textwater", textTextWater.getText().toString());
        intent.putExtra("textpmam", textTextPmAm.getText().toString());
        intent.putExtra("texthour", textTextHour.getText().toString());
        intent.putExtra("textmin", textTextMin.getText().toString());
        intent.putExtra("textsleephour", textTextSleepHour.getText().toString());
        intent.putExtra("textsleepmin", textTextSleepMin.getText().toString());
        intent.putExtra("textscore", textTextScore.getText().toString());
        intent.putExtra("textgrade", textTextGrade.getText().toString());
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item falls through to the superclass handler.
        item.getItemId();


        return super.onOptionsItemSelected(item);
    }

    /**
     * Below mentioned code is for Google API
     * */
    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before the view action starts; onStop builds an identical action
        // so that end matches this start.
        apiClient.connect();
        com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction("http://schema.org/ViewAction","result Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.example.healthapp/http/host/path"));
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(apiClient,viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();
        com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction("http://schema.org/ViewAction","result Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.example.healthapp/http/host/path"));
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(apiClient,viewAction);
        // end runs while the client is still connected, and only after that is the client
        // disconnected.
        apiClient.disconnect();
    }



}
