package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.ImageView;

/**
 * No button for the first choice: it highlights the no image and saves the record with choice1 set
 * to 2.
 */
class NoChoice1ClickListener implements View.OnClickListener {
    final ChoiceSelector selector;
    final ImageView noImage;
    final ImageView yesImage;

    NoChoice1ClickListener(ChoiceSelector choiceSelector, ImageView imageView, ImageView imageView2) {
        this.selector = choiceSelector;
        this.yesImage = imageView;
        this.noImage = imageView2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.selector.onChoiceChanged();
        this.yesImage.setBackgroundDrawable(this.selector.activity.getResources().getDrawable(R.drawable.yes));
        this.noImage.setBackgroundDrawable(this.selector.activity.getResources().getDrawable(R.drawable.no_click));
        BodyFatDatabase bodyFatDatabase = this.selector.activity.dbHelper;
        // All other choices keep their current values; 2 marks a no answer, where 1 marks yes.
        BodyFatDatabase.insertAlarm(this.selector.activity.recordKey, "2", this.selector.activity.choice2, this.selector.activity.choice3, this.selector.activity.choice4, this.selector.activity.choice5, this.selector.activity.choice6, this.selector.activity.choice7, this.selector.activity.choice8);
    }
}
