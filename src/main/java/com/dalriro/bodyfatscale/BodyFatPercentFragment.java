/*
 * Builds one results page for a second body-fat reading. It takes the value in
 * logPagerAdapterSampeActivity.bodyFat2 and the rating in logPagerAdapterSampeActivity.fat2Log
 * from static fields. onCreateView inflates the layout and writes the value with a percent sign
 * into the headline and into all four coloured rows. It hides every row and then reveals the one
 * matching the rating, together with a face background and an advice sentence. The values are read
 * only at view creation, so they must be assigned before this page is built.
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

public class BodyFatPercentFragment  extends Fragment {

	/**
	 * These are assigned during onCreateView and replaced whenever a new view is inflated.
	 */
	TextView bodyFatValueText, adviceText, blueCheckText, greenCheckText, yellowCheckText, redCheckText;
	ImageView bodyFatImage;
	LinearLayout blueCheckLayout, greenCheckLayout, yellowCheckLayout, redCheckLayout;

	
	/**
	 * Rating string compared below with exact, case-sensitive equals. A null value throws at the
	 * first comparison.
	 */
	String bodyFatRating;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        View view = inflater.inflate(R.layout.logfragment2, container, false);

        // Without a container the inflated view is discarded and null is returned, so no fields
        // are assigned.
        if (container == null) {
            return null;
        }

 // sub bodyfat value text
        
        bodyFatValueText = (TextView) view.findViewById(R.id.logbodyfat2_text);
        // Concatenation adds the unit, so 12 becomes "12%".
        bodyFatValueText.setText(logPagerAdapterSampeActivity.bodyFat2 + "%");

        bodyFatImage = (ImageView) view.findViewById(R.id.log2_bodyfat2image);
        adviceText = (TextView) view.findViewById(R.id.topbodyfat2_text);


        //sub bodyfat evaluation
        bodyFatRating = logPagerAdapterSampeActivity.fat2Log;     

      
        blueCheckText = (TextView) view.findViewById(R.id.checkblue2);
        greenCheckText = (TextView) view.findViewById(R.id.checkgreen2);
        yellowCheckText = (TextView) view.findViewById(R.id.checkyello2);
        redCheckText = (TextView) view.findViewById(R.id.checkred2);
        
        blueCheckLayout = (LinearLayout) view.findViewById(R.id.check_linearblue2);
        greenCheckLayout = (LinearLayout) view.findViewById(R.id.check_lineargreen2);
        yellowCheckLayout = (LinearLayout) view.findViewById(R.id.check_linearyello2);
        redCheckLayout = (LinearLayout) view.findViewById(R.id.check_linearred2);
        
        
        
        // All rows carry the same text, so the one left visible always shows the current value.
        blueCheckText.setText(logPagerAdapterSampeActivity.bodyFat2 + "%");
        greenCheckText.setText(logPagerAdapterSampeActivity.bodyFat2 + "%");
        yellowCheckText.setText(logPagerAdapterSampeActivity.bodyFat2 + "%");
        redCheckText.setText(logPagerAdapterSampeActivity.bodyFat2 + "%");
        
        // Every row is hidden first. An unmatched rating, for example "obesity" in lower case,
        // leaves all rows hidden with the default image and advice.
        blueCheckLayout.setVisibility(View.GONE);
        greenCheckLayout.setVisibility(View.GONE);
        yellowCheckLayout.setVisibility(View.GONE);
        redCheckLayout.setVisibility(View.GONE);
        
        
        
        // The ratings run, from highest to lowest, through the red, yellow, green and blue rows.
        // Because the strings are distinct, at most one of these independent ifs applies.
        if(bodyFatRating.equals("Obesity")){
        	bodyFatImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.logbadface));
        	adviceText.setText("Obesity. Dietary control and steady exercise is needed urgently. Visceral fat can increase the risk for cardiovascular disease.");
        	
        	redCheckLayout.setVisibility(View.VISIBLE);
        	
        }
        
       
        
        
        // The "High" rating reuses the same face drawable as "Obesity"; only the advice and row
        // colour differ.
        if(bodyFatRating.equals("High")){
        	bodyFatImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.logbadface));
        	adviceText.setText("High. Avoid drinking, smoking, overeating and late night meal and make an effort body management for health.");
        	
           	yellowCheckLayout.setVisibility(View.VISIBLE);
        }
        
        
        
        if(bodyFatRating.equals("Healthy")){
        	bodyFatImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.lognomalface));
        	adviceText.setText("Healthy. Keep healthy routine.");
        	
           	greenCheckLayout.setVisibility(View.VISIBLE);
        }
        
        if(bodyFatRating.equals("Low")){
        	bodyFatImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.loggoodface));
        	adviceText.setText("Low. Healthy Body with low visceral fat. Keep healthy routine.");
        	
           	blueCheckLayout.setVisibility(View.VISIBLE);
        }
        
      
        
        return view;

       
       
        
    }

    /**
     * These only call the superclass; no state is saved or restored here.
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
