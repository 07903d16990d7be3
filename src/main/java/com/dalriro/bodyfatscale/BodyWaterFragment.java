/*
 * Shows the body water page. It formats logPagerAdapterSampeActivity.water as a percentage and
 * picks one of three coloured rows, a face background and advice from the string in
 * logPagerAdapterSampeActivity.waterLog. Both static values are read only while onCreateView runs.
 * Unlike the fat pages, "High" here uses the good face and the blue row, while "Low" gets the bad
 * face.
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

public class BodyWaterFragment extends Fragment {

	
	/**
	 * This page has three rows and no red row, so only three ratings are recognised.
	 */
	TextView waterValueText, adviceText, blueCheckText, greenCheckText, yellowCheckText;
	ImageView waterImage;
	LinearLayout blueCheckLayout, greenCheckLayout, yellowCheckLayout;

	
	
	/**
	 * Rating string matched below with exact, case-sensitive equals. A null value throws
	 * NullPointerException.
	 */
	String waterRating;
	

	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
 
        View view = inflater.inflate(R.layout.logfragment5, container, false);

        // Returning null here means the page has no view, and none of the fields below are set.
        if (container == null) {
            return null;
        }

        
 // body water value text
        
        waterValueText = (TextView) view.findViewById(R.id.logwater_text);
        // For example, a water value of 55 displays as "55%".
        waterValueText.setText(logPagerAdapterSampeActivity.water + "%");

        waterImage = (ImageView) view.findViewById(R.id.log5_waterimage);
        adviceText = (TextView) view.findViewById(R.id.topwater_text);

       
        //body water evaluation
        waterRating = logPagerAdapterSampeActivity.waterLog;
        
        
        blueCheckText = (TextView) view.findViewById(R.id.checkblue5);
        greenCheckText = (TextView) view.findViewById(R.id.checkgreen5);
        yellowCheckText = (TextView) view.findViewById(R.id.checkyello5);
        
        blueCheckLayout = (LinearLayout) view.findViewById(R.id.check_linearblue5);
        greenCheckLayout = (LinearLayout) view.findViewById(R.id.check_lineargreen5);
        yellowCheckLayout = (LinearLayout) view.findViewById(R.id.check_linearyello5);
        
        
        
        // Each row shows the same reading, so whichever row is revealed carries the value. All
        // rows are then hidden so that at most one ends up visible.
        blueCheckText.setText(logPagerAdapterSampeActivity.water + "%");
        greenCheckText.setText(logPagerAdapterSampeActivity.water + "%");
        yellowCheckText.setText(logPagerAdapterSampeActivity.water + "%");
        blueCheckLayout.setVisibility(View.GONE);
        greenCheckLayout.setVisibility(View.GONE);
        yellowCheckLayout.setVisibility(View.GONE);
        
       
   
        
        // Only "High", "Healthy" and "Low" are handled. Any other string leaves every row hidden
        // and the layout's default image and advice in place.
        if(waterRating.equals("High")){
        	// High and Healthy both set loggoodface as the background; only Low uses logbadface.
        	waterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.loggoodface));
        	adviceText.setText("High. You have enough body water.");
        	
        	blueCheckLayout.setVisibility(View.VISIBLE);
        	
        }
        
       
        
        
        if(waterRating.equals("Healthy")){
        	waterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.loggoodface));
        	adviceText.setText("Healthy. Keep healthy routine.");
        	
           	greenCheckLayout.setVisibility(View.VISIBLE);
        }
        
        if(waterRating.equals("Low")){
        	waterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.logbadface));
        	adviceText.setText("Low. Please increase water intake with fruits and vegetables for healthy life.");
        	
           	yellowCheckLayout.setVisibility(View.VISIBLE);
        }
      
        
        return view;
        
       
       
        
    }

    /**
     * Both overrides only forward to Fragment; all work is done in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
