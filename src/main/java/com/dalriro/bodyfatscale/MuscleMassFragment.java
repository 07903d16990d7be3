/*
 * Builds the muscle mass page from two static fields, logPagerAdapterSampeActivity.muscle and
 * logPagerAdapterSampeActivity.muscleLog. It inflates the layout, writes the value with a percent
 * sign into the headline and three rows, and hides every row. It then shows the row, face
 * background and advice matching the rating. Values are read only during onCreateView, so an
 * updated measurement appears only when the view is recreated.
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

public class MuscleMassFragment extends Fragment {
	
	/**
	 * These are assigned from the inflated layout each time onCreateView runs.
	 */
	TextView muscleValueText, adviceText, blueCheckText, greenCheckText, yellowCheckText;
	ImageView muscleImage;
	LinearLayout blueCheckLayout, greenCheckLayout, yellowCheckLayout;
	

	
	/**
	 * Compared below with exact, case-sensitive equals. A null value throws NullPointerException,
	 * and an unknown value selects nothing.
	 */
	String muscleRating;
	

	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.logfragment6, container, false);

        // A null container makes this page return null, discarding the inflated view before any
        // field is set.
        if (container == null) {
            return null;
        }

        
 // muscle mass value text
        
        muscleValueText = (TextView) view.findViewById(R.id.logmuscle_text);
        // For example, a muscle value of 40 is shown as "40%".
        muscleValueText.setText(logPagerAdapterSampeActivity.muscle + "%");

        adviceText = (TextView) view.findViewById(R.id.topmuscle_text);
        muscleImage = (ImageView) view.findViewById(R.id.log6_muscleimage);

        
         //muscle mass evaluation
        
        muscleRating = logPagerAdapterSampeActivity.muscleLog;        
        
        blueCheckText = (TextView) view.findViewById(R.id.checkblue6);
        greenCheckText = (TextView) view.findViewById(R.id.checkgreen6);
        yellowCheckText = (TextView) view.findViewById(R.id.checkyello6);
        
        blueCheckLayout = (LinearLayout) view.findViewById(R.id.check_linearblue6);
        greenCheckLayout = (LinearLayout) view.findViewById(R.id.check_lineargreen6);
        yellowCheckLayout = (LinearLayout) view.findViewById(R.id.check_linearyello6);
        
        
        
        // Every row receives the same text, so the single row revealed below shows the reading.
        blueCheckText.setText(logPagerAdapterSampeActivity.muscle + "%");
        greenCheckText.setText(logPagerAdapterSampeActivity.muscle + "%");
        yellowCheckText.setText(logPagerAdapterSampeActivity.muscle + "%");
        
        // Hiding all three rows first ensures at most one is visible afterwards. With no matching
        // rating, none is shown and the image and advice keep their layout defaults.
        blueCheckLayout.setVisibility(View.GONE);
        greenCheckLayout.setVisibility(View.GONE);
        yellowCheckLayout.setVisibility(View.GONE);
        
        
        
        
        // Here High is treated as good: it gets the good face and the blue row. Healthy gets
        // lognomalface and green, and Low gets the bad face and yellow.
        if(muscleRating.equals("High")){
        	muscleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.loggoodface));
        	adviceText.setText("High. Muscles act as an engine in consuming energy. You can get good effect by little effort, if you have high rate of body fat and v-fat.");
        	
        	blueCheckLayout.setVisibility(View.VISIBLE);
        	
        }
        
       
        
        
        if(muscleRating.equals("Healthy")){
        	muscleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.lognomalface));
        	adviceText.setText("Healthy. Keep healthy routine.");
        	
           	greenCheckLayout.setVisibility(View.VISIBLE);
        }
        
        if(muscleRating.equals("Low")){
        	muscleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.logbadface));
        	adviceText.setText("Low. You cannot get sufficient exercise effect if you do not have enough muscle mass. Please try to increase muscle exercise to increase muscle mass.");
        	
           	yellowCheckLayout.setVisibility(View.VISIBLE);
        }
      
        
        return view;

       
       
        
    }

    /**
     * Both only delegate to the superclass; the page keeps no state between calls.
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
