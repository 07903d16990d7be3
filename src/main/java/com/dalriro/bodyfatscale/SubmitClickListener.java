/*
 * Validates and stores the first profile. A sex code of "1" or "2" must be set and the name field
 * must not be empty; otherwise a short toast is shown and the screen stays open. On success it
 * inserts the profile, opens activityslide and finishes this screen.
 */
package com.dalriro.bodyfatscale;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
    final namefirst owner;

    SubmitClickListener(namefirst owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if ((owner.sex.equals("1")) || (owner.sex.equals("2"))) {
            // Only checked once a valid sex code is present, so a missing sex is reported before
            // an empty name.
            if (owner.nameInput.length() == 0) {
                Toast.makeText(owner.getApplicationContext(), "별명을 입력해 주세요", Toast.LENGTH_SHORT).show();
            } else {
                // The date goes in as the label texts, so month and day keep the two-digit padding
                // added by their change listeners.
                owner.dbHelper.insertFirstProfile(owner.sex, owner.nameInput.getText().toString(), owner.yearText.getText().toString(), owner.monthText.getText().toString(), owner.dayText.getText().toString());
                Intent intent = new Intent(owner.getApplicationContext(), activityslide.class);
                owner.startActivity(intent);
                owner.finish();
            }
        } else {
            Toast.makeText(owner.getApplicationContext(), "성별 선택을 해주세요", Toast.LENGTH_SHORT).show();
        }
    }
}
