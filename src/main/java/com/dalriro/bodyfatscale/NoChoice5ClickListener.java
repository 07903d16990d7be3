/*
 * Handles a tap on a no choice: after the adapter's loadAlarm, the yes image gets R.drawable.yes
 * and the no image no_click, and insertAlarm receives the owner's alarmSound and yes/no fields
 * with the fifth yes/no argument, in place of yesNo5, set to "2".
 */
package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.ImageView;

class NoChoice5ClickListener implements View.OnClickListener {
    final InformationAdapter selector;
    final ImageView noImage;
    final ImageView yesImage;

    /**
     * The first ImageView is the yes image and the second the no image; passing them in the other
     * order swaps the two drawables.
     */
    NoChoice5ClickListener(InformationAdapter choiceSelector, ImageView imageView, ImageView imageView2) {
        this.selector = choiceSelector;
        this.yesImage = imageView;
        this.noImage = imageView2;
    }

    @Override
    public void onClick(View v) {
        this.selector.loadAlarm();
        this.yesImage.setBackgroundDrawable(this.selector.owner.getResources().getDrawable(R.drawable.yes));
        this.noImage.setBackgroundDrawable(this.selector.owner.getResources().getDrawable(R.drawable.no_click));
        BodyFatDatabase bodyFatDatabase = this.selector.owner.dbHelper;
        BodyFatDatabase.insertAlarm(this.selector.owner.alarmSound, this.selector.owner.yesNo1, this.selector.owner.yesNo2, this.selector.owner.yesNo3, this.selector.owner.yesNo4, "2", this.selector.owner.yesNo6, this.selector.owner.yesNo7, this.selector.owner.yesNo8);
    }
}
