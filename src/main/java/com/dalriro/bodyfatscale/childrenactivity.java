/*
 * Shows the children screen. onCreate inflates the layout, wires the back image to a
 * ChildrenCloseClickListener, recolors the status bar, makes the toolbar the action bar and builds
 * an App Indexing client. onStart connects the client and starts a view action for the page.
 * onStop ends the same action and then disconnects. The client therefore has to be built in
 * onCreate before either callback runs.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;

public class childrenactivity extends android.support.v7.app.AppCompatActivity{

    private com.google.android.gms.common.api.GoogleApiClient apiClient;
    ImageView backButton;

    /**
     * Window.setStatusBarColor exists only from API 21, which the TargetApi annotation marks for
     * this method.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.childrenactivity);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new ChildrenCloseClickListener(childrenactivity.this));

        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor("#ffad33"));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this).addApi(com.google.android.gms.appindexing.AppIndex.API).build();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_graph, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Every selection goes to the superclass, and its result is returned.
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStart(){
        super.onStart();
        // Connect first so that the view action below starts on a live client.
        apiClient.connect();
        com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction(
                "http://schema.org/ViewAction",
                "result Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.example.bodyfatscale/http/host/path")
        );
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(apiClient, viewAction);
    }

    @Override
    public void onStop(){
        super.onStop();

        com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction(
                "http://schema.org/ViewAction",
                "result Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.example.bodyfatscale/http/host/path")
        );
        // End the action while the client is still connected, then disconnect.
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(apiClient, viewAction);
        apiClient.disconnect();
    }

}
