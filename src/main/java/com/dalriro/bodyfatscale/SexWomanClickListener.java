/*
 * Marks the woman image as chosen: shows its clicked drawable, resets the other image, and sets
 * the fragment's static selectedSex to "2".
 */
package com.dalriro.bodyfatscale;

import android.view.View;

class SexWomanClickListener implements View.OnClickListener {
		
		final IntroSexFragment f;

		SexWomanClickListener(IntroSexFragment i) {
			this.f = i;
		} 

		public void onClick(View v) {
			f.manImage.setBackgroundDrawable(f.getResources().getDrawable(R.drawable.fragman));  
			f.girlImage.setBackgroundDrawable(f.getResources().getDrawable(R.drawable.fraggirlclick));   
			f.selectedSex = "2";
		}
	}
