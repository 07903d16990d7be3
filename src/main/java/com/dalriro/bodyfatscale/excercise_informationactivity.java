package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.google.android.gms.a.a_2;
import com.google.android.gms.a.d;
import com.google.android.gms.common.api.n;
import com.google.android.gms.common.api.o;

/**
 * Screen that shows exercise information. It holds one client for its whole life: built in
 * onCreate, then used by onStart and onStop.
 */
public class excercise_informationactivity extends android.support.v7.a.ag {
    ImageView backButton;
    private n client;

    @TargetApi(21)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excercise_informationactivity);

        // The back image and the toolbar must exist in this layout. Otherwise findViewById returns
        // null and the next call throws.
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new ExerciseCloseClickListener(this));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);

        // Built once here so that onStart and onStop always act on the same instance.
        client = new o(this).a(d.a).b();
    }
    @Override
    public void onStart() {
        super.onStart();

        client.c();
        a_2 viewAction = a_2.a(
                "http://schema.org/ViewAction",
                "activityslide Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://scaleapp.example/http/host/path")
        );
        // Must run after client.c() above, since the call is made through this client.
        d.c.a(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Built with the same four arguments as in onStart so the start and end calls describe the
        // same page.
        a_2 viewAction = a_2.a(
                "http://schema.org/ViewAction",
                "activityslide Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://scaleapp.example/http/host/path")
        );
        d.c.b(client, viewAction);
        // Comes last because the end call above still goes through the client.
        client.d();
    }
}
