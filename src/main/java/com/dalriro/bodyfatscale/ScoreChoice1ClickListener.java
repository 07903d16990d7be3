package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.ImageView;

/**
 * Yes button for the first scored choice: it changes the highlighted images and saves the record
 * with the fourth choice set to 1.
 */
class ScoreChoice1ClickListener implements View.OnClickListener {
    final ChoiceSelector selector;
    final ImageView noImage;
    final ImageView yesImage;

    ScoreChoice1ClickListener(ChoiceSelector choiceSelector, ImageView imageView, ImageView imageView2) {
        this.selector = choiceSelector;
        this.yesImage = imageView;
        this.noImage = imageView2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Runs before the images and the record are updated.
        this.selector.onChoiceChanged();
        this.yesImage.setBackgroundDrawable(this.selector.activity.getResources().getDrawable(R.drawable.yes_click));
        this.noImage.setBackgroundDrawable(this.selector.activity.getResources().getDrawable(R.drawable.no));
        BodyFatDatabase bodyFatDatabase = this.selector.activity.dbHelper;
        // Every other choice is written back unchanged, so the whole record is stored again on
        // each click.
        BodyFatDatabase.insertAlarm(this.selector.activity.recordKey, this.selector.activity.choice1, this.selector.activity.choice2, this.selector.activity.choice3, "1", this.selector.activity.choice5, this.selector.activity.choice6, this.selector.activity.choice7, this.selector.activity.choice8);
    }
}
