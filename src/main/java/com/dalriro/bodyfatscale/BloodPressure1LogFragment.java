/*
 * Shows one blood pressure log page from static fields of logPagerAdapterSampeActivity, where
 * mess1 is the reading and mess1Log its status. onCreateView writes the reading with an mmHg
 * suffix into the main text and into both check rows, and hides both rows. The status then picks
 * the face image, the headline and the one row to show. The other overrides only delegate to
 * Fragment.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BloodPressure1LogFragment extends Fragment {

	TextView mess1Text;
	TextView topMess1Text;
	ImageView mess1Face;

	
	/**
	 * Copied from mess1Log in onCreateView; only "Normal" and "Warning" change the page.
	 */
	String  measureStatus = "";

	TextView greenCheck, yellowCheck;
	LinearLayout greenCheckLayout, yellowCheckLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.logfragment8, container, false);

		// Without a container the inflated view is dropped and no fields are set.
		if (container == null) {
			return null;
		} else {
			mess1Text = (TextView) v.findViewById(R.id.logmess1_text);
			mess1Text.setText(logPagerAdapterSampeActivity.mess1 + "mmHg");
			// The "No data" placeholder replaces the suffixed text, so it shows bare instead of as
			// "No datammHg".
			if(logPagerAdapterSampeActivity.mess1.equals("No data")){
				mess1Text.setText(logPagerAdapterSampeActivity.mess1);
			}
			
			topMess1Text = (TextView) v.findViewById(R.id.topmess1_text);
			
			mess1Face = (ImageView) v.findViewById(R.id.log8_mess1image);

			measureStatus = logPagerAdapterSampeActivity.mess1Log;
			
		

			greenCheck = (TextView) v.findViewById(R.id.checkgreen8);
			yellowCheck = (TextView) v.findViewById(R.id.checkyellow8);

			greenCheckLayout = (LinearLayout) v
					.findViewById(R.id.check_lineargreen8);
			yellowCheckLayout = (LinearLayout) v
					.findViewById(R.id.check_linearyellow8);

			greenCheck.setText(logPagerAdapterSampeActivity.mess1 + "mmHg");
			yellowCheck.setText(logPagerAdapterSampeActivity.mess1 + "mmHg");
			

			// Hiding both rows first leaves at most one visible; any other status keeps both
			// hidden and leaves the face and headline as the layout defines them.
			greenCheckLayout.setVisibility(View.GONE);
			yellowCheckLayout.setVisibility(View.GONE);
			
			
			if (measureStatus.equals("Normal")) {
				mess1Face.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.loggoodface));
				topMess1Text
						.setText("Normal. Congratulations!!\nKeep a healthy life.");
				greenCheckLayout.setVisibility(View.VISIBLE);
			}
			if (measureStatus.equals("Warning")) {
				
				
				mess1Face.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.logbadface));
				
				// parseInt throws NumberFormatException for non-integer text such as "No data".
				// Both checks set the same message; a Warning reading from 90 to 120, e.g. 100,
				// leaves the headline as inflated.
				if (Integer.parseInt(logPagerAdapterSampeActivity.mess1) < 90) {
					topMess1Text
							.setText("Warning. If you have exercise, smoking or drinking, please measure again after a certain time.\nMedical consultation is needed.");
				}
				if (Integer.parseInt(logPagerAdapterSampeActivity.mess1) > 120) {
					topMess1Text
							.setText("Warning. If you have exercise, smoking or drinking, please measure again after a certain time.\nMedical consultation is needed.");
				}
				yellowCheckLayout.setVisibility(View.VISIBLE);
			}
		
		}

		return v;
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
