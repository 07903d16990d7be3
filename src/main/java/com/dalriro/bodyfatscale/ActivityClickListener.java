/*
 * Shows a short toast with the clicked button's label; onClick casts the clicked view to Button,
 * so it must only be attached to buttons.
 */
package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class ActivityClickListener implements View.OnClickListener {

	final introPagerAdapterSampeActivity activity;

	ActivityClickListener(introPagerAdapterSampeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Toast.makeText(view.getContext(), ((Button) view).getText().toString(), Toast.LENGTH_SHORT).show();
	}
}
