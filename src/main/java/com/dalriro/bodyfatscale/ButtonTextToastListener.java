/*
 * Click handler that shows the tapped view's text in a short toast; it casts the view to Button,
 * so it only works on buttons.
 */
package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class ButtonTextToastListener implements View.OnClickListener {
    final graphadaptersampleactivity activity;

    ButtonTextToastListener(graphadaptersampleactivity graphadaptersampleactivity) {
        this.activity = graphadaptersampleactivity;
    }

    @Override
    public void onClick(View v) {
        String text = ((Button) v).getText().toString();
        Toast.makeText(v.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
