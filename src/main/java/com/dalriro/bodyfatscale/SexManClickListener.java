/*
 * Marks the man image as chosen: shows its clicked drawable, resets the other image, and sets the
 * fragment's static selectedSex to "1".
 */
package com.dalriro.bodyfatscale;

import android.view.View;

 class SexManClickListener implements View.OnClickListener {
		
	final IntroSexFragment f;

	SexManClickListener(IntroSexFragment i) {
		this.f = i;
	} 

		public void onClick(View v) {
			f.manImage.setBackgroundDrawable(f.getResources().getDrawable(R.drawable.fragmanclick));  
			f.girlImage.setBackgroundDrawable(f.getResources().getDrawable(R.drawable.fraggirl));   
			f.selectedSex = "1";
		}
	}
