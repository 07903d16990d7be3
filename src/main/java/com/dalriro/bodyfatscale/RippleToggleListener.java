/*
 * Click listener that toggles a ripple animation, keeping its toggle count on MainActivity so the
 * state is shared rather than held here.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

import com.skyfishjy.library.RippleBackground;

class RippleToggleListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final RippleBackground rippleBackground;

    RippleToggleListener(MainActivity mainActivity, RippleBackground rippleBackground) {
        this.mainActivity = mainActivity;
        this.rippleBackground = rippleBackground;
    }

    // Alternates between the two ripple states on each click
    @Override
    public void onClick(View v) {
        if (mainActivity.rippleToggleCount % 2 == 0){
            rippleBackground.startRippleAnimation();
        }
        if (mainActivity.rippleToggleCount % 2 == 1){
            rippleBackground.stopRippleAnimation();
        }

        // Counting after both checks lets only one branch run per click: an even count starts, an
        // odd count stops.
        mainActivity.rippleToggleCount += 1;
    }
}
