/*
 * Activity whose screen is a colored panel holding a picker whose option changes go to
 * ResultPickerListener. onCreate empties the rel layout, puts a RelativeLayout with a
 * bottom-aligned, 800-pixel-tall CharacterPickerView into it, and fills the picker through
 * PickerDataHelper. It also sets the back button, status bar color and toolbar, and builds the
 * app-indexing client that onStart connects and onStop disconnects around a start and end pair of
 * view actions.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jeesoft.widget.pickerview.CharacterPickerView;
import cn.jeesoft.widget.pickerview.LoopView;

public class result extends android.support.v7.app.AppCompatActivity {
    LinearLayout rootLayout;
    RelativeLayout container;

    ImageView backButton;
    LoopView stressLoop;
    private RelativeLayout.LayoutParams layoutParams;

    //gms
    private com.google.android.gms.common.api.GoogleApiClient apiClient;

    @TargetApi(21)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);

        // rel is cast to LinearLayout, so it must be one in the result layout.
        rootLayout = (LinearLayout)findViewById(R.id.rel);


    /*
    * Back Button
    * */
        backButton = (ImageView) findViewById(R.id.back);
        // Everything inflated inside rel is removed, which leaves the container added below as its
        // only child.
        rootLayout.removeAllViews();
        backButton.setOnClickListener(new ResultBackListener(result.this));

        container = new RelativeLayout(result.this);
        // Width fills the parent, and 800 is in pixels, so the panel's physical height varies with
        // screen density.
        layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 800);

        // The picker sits at the container's bottom edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        CharacterPickerView mOptions1 = new CharacterPickerView(this);
        stressLoop = new LoopView(this);
        container.addView(mOptions1, layoutParams);
        container.setBackgroundColor(Color.parseColor("#4ddbff"));
        rootLayout.addView(container);
        // PickerDataHelper fills the picker's options after the picker is placed in the container.
        PickerDataHelper.populatePicker(mOptions1);

        mOptions1.setOnOptionChangedListener(new ResultPickerListener(result.this));


        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#b11424"));

        //툴바부분
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);


        //gms
        apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this).addApi(com.google.android.gms.appindexing.AppIndex.API).build();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_result, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();


        return super.onOptionsItemSelected(item);
    }



    /**
     * Below mentioned code is for Google API
     * */
    @Override
    public void onStart() {
        super.onStart();

        // Connecting comes before the view action starts, on the client built in onCreate; onStop
        // rebuilds an identical action for end.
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
        // end is called before disconnect so that the action ends on a connected client.
        apiClient.disconnect();
    }



}
