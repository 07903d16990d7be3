/*
 * Gives the start image pressed feedback by swapping its background to start2 on press and back to
 * start1 on release.
 */
package com.dalriro.bodyfatscale;

import android.view.MotionEvent;
import android.view.View;

class StartTouchListener implements View.OnTouchListener {

           final StartScreenFragment fragment;

           StartTouchListener(StartScreenFragment fragment) {
               this.fragment = fragment;

           }

           public boolean onTouch(View v, MotionEvent event) {


               if (event.getAction() == MotionEvent.ACTION_DOWN) {
                   fragment.startImage.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.start2));

               }
               if (event.getAction() == MotionEvent.ACTION_UP) {

                   fragment.startImage.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.start1));
               }
               // Returning false leaves the event unconsumed, so the view's own click handling
               // still runs and StartClickListener fires.
               return false;

           }
}
