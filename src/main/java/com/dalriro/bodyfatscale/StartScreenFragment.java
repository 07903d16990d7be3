/*
 * Start page that inflates layout4 and, each time the page becomes visible while it has a view,
 * queries the namebirthday table and wires the start image to a click listener holding that cursor
 * and to a touch listener that swaps its picture.
 */
package com.dalriro.bodyfatscale;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class StartScreenFragment extends Fragment {



    ImageView startImage;
    BodyFatDatabase database;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = null;
        if(container == null){
            return null;
        }

         view = inflater.inflate(R.layout.layout4, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getUserVisibleHint stays true after an earlier call that found no view, so passing true
        // again runs the setup that was skipped then.
        if(getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Listeners are attached only once the page is visible and its view exists;
        // onActivityCreated asks again once the view is there.
        if(isVisibleToUser && getView() != null) {



            // A new database helper and cursor are made on every visible call, and the listeners
            // set before are replaced.
            database = new BodyFatDatabase(getActivity());
            Cursor curs = database.query("namebirthday", null, null, null, null);


            startImage = (ImageView) (getView().findViewById(R.id.startimage));



            startImage.setOnClickListener(new StartClickListener(this, curs));

            startImage.setOnTouchListener(new StartTouchListener(this));

            Log.e("DDD","DDD");
        }
    }

}
