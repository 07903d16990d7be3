/*
 * Shows an exercise information screen with a toolbar and a back image, and reports views of the
 * page to the App Indexing API. onCreate builds the GoogleApiClient, onStart connects it and
 * starts a view action, and onStop ends that action and disconnects. onStart and onStop both rely
 * on the client that onCreate builds.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.Builder;

public class excercise_informationactivity extends android.support.v7.app.AppCompatActivity {
    ImageView backButton;
    private GoogleApiClient client;

    @TargetApi(21)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excercise_informationactivity);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new ExerciseCloseClickListener(this));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The layout's Toolbar takes the place of the action bar.
        setSupportActionBar(toolbar);

        // The client is only built here; it is not connected until onStart.
        client = new GoogleApiClient.Builder(this).addApi(com.google.android.gms.appindexing.AppIndex.API).build();
    }
    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        Action viewAction = Action.newAction(
                "http://schema.org/ViewAction",
                "activityslide Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://scaleapp.example/http/host/path")
        );
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        // This is rebuilt with the same arguments as in onStart, so the end call matches the
        // action that was started.
        Action viewAction = Action.newAction(
                "http://schema.org/ViewAction",
                "activityslide Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://scaleapp.example/http/host/path")
        );
        // end runs while the client is still connected, which is why disconnect comes last.
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }
}
