/*
 * Handles a tap on the start image by choosing the next screen from the cursor it was given.
 */
package com.dalriro.bodyfatscale;

import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.View;

class StartClickListener implements View.OnClickListener {

           final StartScreenFragment fragment;
           final  Cursor cursor;

           StartClickListener(StartScreenFragment fragment, Cursor cursor) {
               this.fragment = fragment;
               this.cursor = cursor;
           }

           public void onClick(View v) {
               Intent intent = null;
               Log.e("DD2","DD2");
               // Any row in the cursor sends the user to activityslide, an empty one to namefirst.
               if (cursor.getCount() > 0) {
                   intent = new Intent(fragment.getActivity(), activityslide.class);
               } else {
                   intent = new Intent(fragment.getActivity(), namefirst.class);
               }
               fragment.startActivity(intent);
               // Finishing the host activity removes the start screen from the back stack.
               fragment.getActivity().finish();
           }
       }
