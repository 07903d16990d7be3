/*
 * Closes the intro activity it was built with whenever the view it listens to is clicked.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {

	final introPagerAdapterSampeActivity activity;

	FinishClickListener2(introPagerAdapterSampeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
