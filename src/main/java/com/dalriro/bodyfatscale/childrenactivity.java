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

public class childrenactivity extends android.support.v7.a.ag{

    private com.google.android.gms.common.api.n apiClient;
    ImageView backButton;

    /**
     * setStatusBarColor exists only from API 21, which the TargetApi annotation marks for this
     * method.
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
        a(toolbar);

        apiClient = new com.google.android.gms.common.api.o(this).a(com.google.android.gms.a.d.a).b();
    }


    /**
     * Returning true makes the inflated menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_graph, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }


    /**
     * onStart and onStop build the action from identical arguments. Keep them matching when
     * changing either.
     */
    @Override
    public void onStart(){
        super.onStart();
        apiClient.c();
        com.google.android.gms.a.a_2 viewAction = com.google.android.gms.a.a_2.a(
                "http://schema.org/ViewAction",
                "result Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.example.bodyfatscale/http/host/path")
        );
        com.google.android.gms.a.d.c.a(apiClient, viewAction);
    }

    /**
     * The action call comes before apiClient.d(), mirroring onStart, where apiClient.c() runs
     * first.
     */
    @Override
    public void onStop(){
        super.onStop();

        com.google.android.gms.a.a_2 viewAction = com.google.android.gms.a.a_2.a(
                "http://schema.org/ViewAction",
                "result Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.example.bodyfatscale/http/host/path")
        );
        com.google.android.gms.a.d.c.b(apiClient, viewAction);
        apiClient.d();
    }

}
