/*
 * Builds the sex step of the intro: two images act as a choice between "1" and "2", kept in the
 * static selectedSex. The last row of the "first" table preselects a value and highlights the
 * matching image. Clicks then go to SexManClickListener and SexWomanClickListener, which swap the
 * highlighted drawables and overwrite selectedSex.
 */
package com.dalriro.bodyfatscale;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class IntroSexFragment extends Fragment {
	BodyFatDatabase database;
	
	ImageView manImage;
	ImageView girlImage;
	/**
	 * Static and shared by all instances; it stays empty if no row is stored and no image is
	 * clicked.
	 */
	public static String selectedSex = "";
	String sex;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.introfragment2, container, false);
		 
		// As in the other intro steps, a null container yields no view even though the layout was
		// already inflated.
		if (container == null) {
	        return null;
	    }
		
		database = new BodyFatDatabase(getActivity());
	 
		Cursor c = database.query("first", null, null, null, null);
		
		manImage = (ImageView)rootView.findViewById(R.id.fragman); 
		girlImage = (ImageView)rootView.findViewById(R.id.fraggirl); 

		c.moveToLast();
		if (c.getCount() > 0) {	
			sex = c.getString(c.getColumnIndex("sex"));
			selectedSex = sex; 
			// A stored value other than "1" or "2" leaves both images as laid out, though
			// selectedSex still takes that value.
			if (sex.equals("1")) {
				manImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragmanclick));  
				girlImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.fraggirl));   
			}
			if (sex.equals("2")) {
				manImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.fragman));  
				girlImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.fraggirlclick));   
			}
		}
		c.close();
		
		manImage.setOnClickListener(new SexManClickListener(this));
		girlImage.setOnClickListener(new SexWomanClickListener(this));

		return rootView;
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
