/*
 * Click handler that closes the activity it was built with by calling finish on it, whichever view
 * was clicked.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

/**
 *  終了ボタン押下時の処理
 */
class CloseActivityListener implements View.OnClickListener {
	final ok_graphadaptersampleactivity activity;
	
	CloseActivityListener(ok_graphadaptersampleactivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
