/*
 * Fragment page that only inflates layout3 and passes its lifecycle and visibility calls to the
 * base class, holding no view state.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Layout3Fragment extends Fragment {

    String label="CCCC";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = null;
        // With no parent container the fragment supplies no view, so null is returned before any
        // inflation.
        if(container == null){
            return null;
        }

        view = inflater.inflate(R.layout.layout3, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

}
