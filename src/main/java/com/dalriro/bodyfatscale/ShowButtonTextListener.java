/*
 * Click handler that shows the clicked button's text in a short toast. It uses the clicked view's
 * context, not the stored activity.
 */
package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * ボタンの文字をトーストで表示します
 */
class ShowButtonTextListener implements View.OnClickListener {
	final ok_graphadaptersampleactivity activity;
	
	ShowButtonTextListener(ok_graphadaptersampleactivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The cast throws ClassCastException if this listener is set on a view that is not a
		// Button.
		String buttonText = ((Button) v).getText().toString();
		Toast.makeText(v.getContext(), buttonText, Toast.LENGTH_SHORT).show();
	}
}
