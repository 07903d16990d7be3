/*
 * Shows the blood sugar log page from static fields of logPagerAdapterSampeActivity, where glue is
 * the reading, glueLog the measurement time and gluePurposeText the status. onCreateView writes
 * the reading with an mg/dl suffix and labels the time. The status then picks the face, a headline
 * chosen by time and range, and one visible check row. A final check hides both rows whenever the
 * shown value is "No data".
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

public class GlueLogFragment extends Fragment {

	TextView glueText;
	TextView topGlueText;
	ImageView glueFace;

	/**
	 * measureTime holds glueLog and glueStatus holds gluePurposeText; both are set in
	 * onCreateView.
	 */
	String measureTime = "", glueStatus = "";

	TextView greenCheck, yellowCheck,purText;
	LinearLayout greenCheckLayout, yellowCheckLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.logfragment7, container, false);

		if (container == null) {
			return null;
		} else {
			glueText = (TextView) v.findViewById(R.id.logglue_text);
			glueText.setText(logPagerAdapterSampeActivity.glue + "mg/dl");
			if(logPagerAdapterSampeActivity.glue.equals("No data")){
				glueText.setText(logPagerAdapterSampeActivity.glue);
			}
			topGlueText = (TextView) v.findViewById(R.id.topglue_text);
			glueFace = (ImageView) v.findViewById(R.id.log7_glueimage);
			
			measureTime = logPagerAdapterSampeActivity.glueLog;
			glueStatus = logPagerAdapterSampeActivity.gluePurposeText;

			greenCheck = (TextView) v.findViewById(R.id.checkgreen7);
			yellowCheck = (TextView) v.findViewById(R.id.checkyellow7);
			
			purText = (TextView) v.findViewById(R.id.purtext);

			greenCheckLayout = (LinearLayout) v
					.findViewById(R.id.check_lineargreen7);
			yellowCheckLayout = (LinearLayout) v
					.findViewById(R.id.check_linearyellow7);

			greenCheck.setText(logPagerAdapterSampeActivity.glue + "mg/dl");
			yellowCheck.setText(logPagerAdapterSampeActivity.glue + "mg/dl");
			

			greenCheckLayout.setVisibility(View.GONE);
			yellowCheckLayout.setVisibility(View.GONE);

			// Only "Fasting" and "2 hours" relabel purText; any other time keeps the layout's
			// label.
			if(measureTime.equals("Fasting")){
				purText.setText("Fasting");
			}
			
			if(measureTime.equals("2 hours")){
				purText.setText("2 hours");
			}

			if (glueStatus.equals("Normal")) {
				glueFace.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.loggoodface));
				topGlueText
						.setText("Normal. Congratulations!!\nKeep a healthy life.");
				greenCheckLayout.setVisibility(View.VISIBLE);
			}
			if (glueStatus.equals("Warning")) {
				// The range depends on the time: fasting is out of range below 70 or above 100,
				// and two hours below 90 or above 140, each side with its own low or high message.
				// E.g. a fasting 65 shows the lower-sugar text, while a Warning at 85 fasting, or
				// at any other time, sets no headline.
				if (measureTime.equals("Fasting")) {
					
					// parseInt throws NumberFormatException for non-integer text, so a Warning
					// status needs a numeric glue.
					if (Integer.parseInt(logPagerAdapterSampeActivity.glue) < 70) {
						topGlueText
								.setText("Warning. You have lower blood sugar than normal.\nMedical consultation is needed.");
					}
					if (Integer.parseInt(logPagerAdapterSampeActivity.glue) > 100) {
						topGlueText
								.setText("Warning. You have higher blood sugar than normal.\nMedical consultation is needed.");
					}
				}
				if (measureTime.equals("2 hours")) {

					if (Integer.parseInt(logPagerAdapterSampeActivity.glue) < 90) {
						topGlueText
								.setText("Warning. You have lower blood sugar than normal.\nMedical consultation is needed.");
					}
					if (Integer.parseInt(logPagerAdapterSampeActivity.glue) > 140) {
						topGlueText
								.setText("Warning. You have higher blood sugar than normal.\nMedical consultation is needed.");
					}
				}

				glueFace.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.logbadface));
				yellowCheckLayout.setVisibility(View.VISIBLE);
			}
			// Runs last so it overrides either status: with "No data" neither row stays visible,
			// though the face and headline set above remain.
			if (glueText.getText().toString().equals("No data")) {
				greenCheckLayout.setVisibility(View.GONE);
				yellowCheckLayout.setVisibility(View.GONE);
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
