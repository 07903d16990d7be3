/*
 * Click handler on activityslide that opens introPagerAdapterSampeActivity and finishes
 * activityslide, so going back from the intro pages does not return to it.
 */
package com.dalriro.bodyfatscale;

import android.content.Intent;
import android.view.View;

class IntroLaunchClickListener implements View.OnClickListener {
    final activityslide activity;

    IntroLaunchClickListener(activityslide activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), introPagerAdapterSampeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
