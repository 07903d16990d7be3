/*
 * Builds the name step of the intro. It prefills the name field from the last row of the "first"
 * table, mirrors it into the static name, and attaches a text watcher that is given this fragment.
 * Touching the surrounding layout hides the keyboard through IntroNameTouchListener. That listener
 * reads this fragment's imm and mailText fields, so both are set before it is attached.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public class IntroNameFragment extends Fragment {
	BodyFatDatabase database;
	LinearLayout mailText;
	InputMethodManager imm;
	View rootView;
	EditText nameField;
	/**
	 * Static and shared by every instance; it stays empty when no stored row exists.
	 */
	public static String name= "";
	String first_nameText= "";

	@Override
	public View onCreateView(LayoutInflater inflater, 
			ViewGroup container, Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.introfragment1, container, false);
		if (container == null) {
	        // Without a container the view would not be displayed.
	        return null;
	    }	
		
		database = new BodyFatDatabase(getActivity());
		Cursor c = database.query("first", null, null, null, null);
		nameField = (EditText) rootView.findViewById(R.id.introedit);
		mailText = (LinearLayout) rootView.findViewById(R.id.introlin);
		
		imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	
		mailText.setOnTouchListener(new IntroNameTouchListener(this));
		c.moveToLast();
		// Only the last stored row counts; an empty table leaves the field and name empty.
		if (c.getCount() > 0) {	
			nameField.setText(c.getString(c.getColumnIndex("name")));
			name = nameField.getText().toString();
		}
		c.close();
		// The watcher is attached after the stored name is filled in, so the prefill does not
		// trigger it.
		nameField.addTextChangedListener(new IntroNameTextWatcher(this));
		 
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
	
	@Override 
	public void onResume() {
	        super.onResume(); 
	    }
		
}
