/*
 * Shows the second blood pressure log page from static fields of logPagerAdapterSampeActivity,
 * where mess2 is the reading and mess2Log its status. All work happens once in onCreateView. The
 * reading goes with an mmHg suffix into the main text and both check rows, both rows start hidden,
 * and the status then chooses the face image, the headline and which single row appears.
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

public class BloodPressure2LogFragment extends Fragment {

	TextView mess2Text;
	TextView topMess2Text;
	ImageView mess2Face;

	/**
	 * Set from mess2Log in onCreateView; only "Normal" and "Warning" alter the page.
	 */
	String measureStatus = "";
	
	TextView greenCheck, yellowCheck;
	LinearLayout greenCheckLayout, yellowCheckLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.logfragment9, container, false);

		// With no container the inflated view is discarded and every widget field stays unset.
		if (container == null) {
			return null;
		} else {
			mess2Text = (TextView) v.findViewById(R.id.logmess2_text);
			mess2Text.setText(logPagerAdapterSampeActivity.mess2 + "mmHg");
			// For the "No data" placeholder the bare text replaces the suffixed one.
			if(logPagerAdapterSampeActivity.mess2.equals("No data")){
				mess2Text.setText(logPagerAdapterSampeActivity.mess2);
			}

			topMess2Text = (TextView) v.findViewById(R.id.topmess2_text);
			mess2Face = (ImageView) v.findViewById(R.id.log9_mess2image);

			measureStatus = logPagerAdapterSampeActivity.mess2Log;
			greenCheck = (TextView) v.findViewById(R.id.checkgreen9);
			yellowCheck = (TextView) v.findViewById(R.id.checkyellow9);

			greenCheckLayout = (LinearLayout) v
					.findViewById(R.id.check_lineargreen9);
			yellowCheckLayout = (LinearLayout) v
					.findViewById(R.id.check_linearyellow9);

			greenCheck.setText(logPagerAdapterSampeActivity.mess2 + "mmHg");
			yellowCheck.setText(logPagerAdapterSampeActivity.mess2 + "mmHg");
			
			// Starting with both rows gone means at most one is shown; an unknown status shows
			// neither and keeps the layout's own face and headline.
			greenCheckLayout.setVisibility(View.GONE);
			yellowCheckLayout.setVisibility(View.GONE);

			if (measureStatus.equals("Normal")) {
				mess2Face.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.loggoodface));
				topMess2Text
						.setText("Normal. Congratulations!!\nKeep a healthy life.");
				greenCheckLayout.setVisibility(View.VISIBLE);
			}
			if (measureStatus.equals("Warning")) {
				mess2Face.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.logbadface));
				
				// parseInt throws NumberFormatException if mess2 is not an integer. Both branches
				// write one message, so a Warning reading from 60 to 80, e.g. 70, keeps the
				// inflated headline.
				if (Integer.parseInt(logPagerAdapterSampeActivity.mess2) < 60) {
					topMess2Text
							.setText("Warning. If you have exercise, smoking or drinking, please measure again after a certain time.\nMedical consultation is needed.");
				}
				if (Integer.parseInt(logPagerAdapterSampeActivity.mess2) > 80) {
					topMess2Text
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
