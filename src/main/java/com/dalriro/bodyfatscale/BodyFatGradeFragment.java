/*
 * Builds one page of a results screen. It shows the reading in
 * logPagerAdapterSampeActivity.bodyFat1 with a percent sign. From the grade string in
 * logPagerAdapterSampeActivity.fatLog it picks a face image, an advice sentence and one of four
 * coloured check rows. Both static fields are read only when onCreateView runs, so they must be
 * set before the view is built, and later changes appear only when the view is rebuilt.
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

public class BodyFatGradeFragment extends Fragment {

	/**
	 * These view references are looked up again on every onCreateView, so they always point into
	 * the most recently inflated layout.
	 */
	TextView bodyFatValueText, adviceText, blueCheckText, greenCheckText, yellowCheckText, redCheckText;
	ImageView bodyFatImage;
	LinearLayout blueCheckLayout, greenCheckLayout, yellowCheckLayout, redCheckLayout;
	
	/**
	 * Copied from logPagerAdapterSampeActivity.fatLog and compared below with exact,
	 * case-sensitive equals.
	 */
	String bodyFatGrade;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        View view = inflater.inflate(R.layout.logfragment3, container, false);

        // The layout is already inflated at this point. With no parent container the fragment
        // still returns null and shows nothing, and none of the setup below runs.
        if (container == null) {
            return null;
        }

        
 // body fat value text
        
        bodyFatValueText = (TextView) view.findViewById(R.id.logbodyfat1_text);
        // String concatenation appends the unit, so a reading of 23.5 is shown as "23.5%".
        bodyFatValueText.setText(logPagerAdapterSampeActivity.bodyFat1 + "%");
        adviceText = (TextView) view.findViewById(R.id.topbodyfat1_text);

        bodyFatImage = (ImageView) view.findViewById(R.id.log3_bodyfat1image);
        

        //bodyfat evaluation
        bodyFatGrade = logPagerAdapterSampeActivity.fatLog;     
        
        
        blueCheckText = (TextView) view.findViewById(R.id.checkblue3);
        greenCheckText = (TextView) view.findViewById(R.id.checkgreen3);
        yellowCheckText = (TextView) view.findViewById(R.id.checkyello3);
        redCheckText = (TextView) view.findViewById(R.id.checkred3);
        
        blueCheckLayout = (LinearLayout) view.findViewById(R.id.check_linearblue3);
        greenCheckLayout = (LinearLayout) view.findViewById(R.id.check_lineargreen3);
        yellowCheckLayout = (LinearLayout) view.findViewById(R.id.check_linearyello3);
        redCheckLayout = (LinearLayout) view.findViewById(R.id.check_linearred3);
        
        
        
        // Every row gets the same text, so whichever row is made visible below shows the current
        // reading.
        blueCheckText.setText(logPagerAdapterSampeActivity.bodyFat1 + "%");
        greenCheckText.setText(logPagerAdapterSampeActivity.bodyFat1 + "%");
        yellowCheckText.setText(logPagerAdapterSampeActivity.bodyFat1 + "%");
        redCheckText.setText(logPagerAdapterSampeActivity.bodyFat1 + "%");
        
        // All rows start hidden so that at most one is shown. If the grade matches none of the
        // four strings, every row stays hidden and the image and advice keep their layout
        // defaults.
        blueCheckLayout.setVisibility(View.GONE);
        greenCheckLayout.setVisibility(View.GONE);
        yellowCheckLayout.setVisibility(View.GONE);
        redCheckLayout.setVisibility(View.GONE);
        
      
// bodyfat grade evaluation
        
        if(bodyFatGrade.equals("very High")){
        	// This sets the view background rather than the ImageView source. The two highest
        	// grades share the same face drawable and differ only in advice and row colour.
        	bodyFatImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.logbadface));
        	adviceText.setText("Obesity. Dietary control and steady exercise is needed urgently. Avoid high-calorie meal. You need exercise systematic and consistently");
        	
        	redCheckLayout.setVisibility(View.VISIBLE);
        	
        }
        
       
        
        
        if(bodyFatGrade.equals("High")){
        	bodyFatImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.logbadface));
        	adviceText.setText("High. Avoid high-calorie meal. Please reduce your body-fat rate through aerobic and muscle exercise.");
        	
           	yellowCheckLayout.setVisibility(View.VISIBLE);
        }
        
        
        
        if(bodyFatGrade.equals("Healthy")){
        	bodyFatImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.lognomalface));
        	adviceText.setText("Healthy. Keep healthy routine.");
        	
           	greenCheckLayout.setVisibility(View.VISIBLE);
        }
        
        if(bodyFatGrade.equals("Low")){
        	bodyFatImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.loggoodface));
        	adviceText.setText("Low. Healthy Body with low visceral fat. Keep healthy routine.");
        	
           	blueCheckLayout.setVisibility(View.VISIBLE);
        }
        

      
        
        return view;

       
       
        
    }

    /**
     * Both overrides only delegate to the superclass, and all setup happens in onCreateView.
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
