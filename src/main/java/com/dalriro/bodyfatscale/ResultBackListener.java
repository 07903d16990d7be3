/*
 * Click handler that closes the result activity it holds by calling its finish method.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class ResultBackListener implements View.OnClickListener
{
	final result activity;

	ResultBackListener(result activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}


}
