/*
 * Animates intro pages during a swipe by fading, shrinking and turning them about the Y axis
 * according to their offset from the centre.
 */
package com.dalriro.bodyfatscale;

import android.support.v4.view.ViewPager;
import android.view.View;

class IntroPageTransformer implements ViewPager.PageTransformer {

	final introPagerAdapterSampeActivity activity;

	IntroPageTransformer(introPagerAdapterSampeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void transformPage(View view, float position) {
		// At position 0 a page is opaque at full scale with no turn; at position 0.5 alpha is 0.5,
		// scale 0.75 and rotation 40 degrees.
		float abs = Math.abs(1.0f - Math.abs(position));
		view.setAlpha(abs);
		view.setScaleX(((abs / 2.0f) +0.5f));
		view.setScaleY(((abs / 2.0f) + 0.5f));
		view.setRotationY(80.0f * position);
	}
}
