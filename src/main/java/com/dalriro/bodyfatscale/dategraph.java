/*
 * Shows one day's record passed in through intent extras. The month and date go in the header, and
 * the hour, minute, score, temple and water strings go in their text views, with a GraphFragment
 * placed in the container below. A back image gets a close listener, the toolbar becomes the
 * action bar, and the menu is inflated from menu_report. Between onStart and onStop a
 * GoogleApiClient is connected, and an App Indexing view action is started and then ended.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class dategraph extends android.support.v7.app.AppCompatActivity implements
        AdapterView.OnItemClickListener{

    /**
     * Position of the last list choice; onItemClick compares against it, so picking the same entry
     * again does nothing.
     */
    private int selectedPosition = 0;

    private ArrayAdapter adapter;
    private Fragment fragment;

    ImageView backButton;
    TextView dateText,hourText,minuteText,scoreText,templeText,waterText ;

    /* Client used to interact with Google APIs. */
    private com.google.android.gms.common.api.GoogleApiClient client;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dategraph);

        backButton = (ImageView)findViewById(R.id.back);

        dateText = (TextView) findViewById(R.id.datagraph_date);

        hourText = (TextView) findViewById(R.id.texthour_text);
        minuteText = (TextView) findViewById(R.id.textmin_text);
        scoreText = (TextView) findViewById(R.id.textscore_text);
        templeText = (TextView) findViewById(R.id.texttemple_text);
        waterText = (TextView) findViewById(R.id.textwater_text);


        // getStringExtra returns null for a missing extra. setText then shows an empty view, while
        // the header concatenation prints the word null.
        Intent intent = getIntent();
        String month = intent.getStringExtra("month");
        String date = intent.getStringExtra("date");
        String day = intent.getStringExtra("textday");
        String temple_text = intent.getStringExtra("texttemple");
        String water_text = intent.getStringExtra("textwater");
        String pmam_text = intent.getStringExtra("textpmam");
        String hour_text = intent.getStringExtra("texthour");
        String min_text = intent.getStringExtra("textmin");
        String sleephour_text = intent.getStringExtra("textsleephour");
        String sleepmin_text = intent.getStringExtra("textsleepmin");
        String score_text = intent.getStringExtra("textscore");
        String grade_text = intent.getStringExtra("textgrade");

        // The header has two spaces between the month part and the date part.
        dateText.setText(month+"월 "+" "+date+"일");
        hourText.setText(hour_text);
        minuteText.setText(min_text);
        scoreText.setText(score_text);
        templeText.setText(temple_text);
        waterText.setText(water_text);

        backButton.setOnClickListener(new DateGraphCloseClickListener(this));

        // setStatusBarColor exists from API 21, the level named by the TargetApi annotation on
        // onCreate.
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        //액션바 설정

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        /* Google API 클라이언트 설정. */
        client = new com.google.android.gms.common.api.GoogleApiClient.Builder(this).addApi(com.google.android.gms.appindexing.AppIndex.API).build();

        // Adapter over the spinner_options array, using the platform's simple spinner layouts for
        // the closed item and the drop-down rows.
        adapter = ArrayAdapter.createFromResource(this, R.array.spinner_options, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        fragment = new GraphFragment();
        // The first fragment is added; later choices in onItemClick use replace, which swaps out
        // whatever the container holds.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();//바인딩한 resource를 붙여줌

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report, menu);
        return true;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (position != selectedPosition) {
            // Only position 0 creates a new fragment; any other position keeps the current
            // fragment object and replaces the container with it.
            switch (position) {
                case 0:
                    fragment = new GraphFragment();
                    break;
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();

            // 미리 저장하여 각 참조가 마지막으로 선택된 위치와 비교하여 중복을 피한다.
            selectedPosition = position;
        }
    }

    //선택하기 설정 추가(필요없음)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every menu item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onStart() {
        super.onStart();

        // Connecting here and disconnecting in onStop ties the client to the time the activity is
        // visible.
        client.connect();

        com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction(
                "http://schema.org/ViewAction",
                "result Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://scale.example/http/host/path")
        );
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Built the same way as in onStart, so the end call matches the action that was started.
        com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction(
                "http://schema.org/ViewAction",
                "result Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://scale.example/http/host/path")
        );
        // The view action is ended before the client disconnects, while the client is still
        // connected.
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }




}
