/*
 * Fills the bone mass page. It writes logPagerAdapterSampeActivity.bone with a "kg" suffix into
 * the headline and three coloured rows, then reveals the row matching
 * logPagerAdapterSampeActivity.boneLog. For that rating it also sets a face background and advice
 * text. The static fields are read once per onCreateView, so they must hold the current
 * measurement before the page is created.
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

public class BoneMassFragment  extends Fragment {

	/**
	 * View handles that are reassigned from the newly inflated layout on each onCreateView.
	 */
	TextView boneValueText, adviceText, blueCheckText, greenCheckText, yellowCheckText;
	ImageView boneImage;
	LinearLayout blueCheckLayout, greenCheckLayout, yellowCheckLayout;
	

	/**
	 * Must exactly equal "High", "Healthy" or "Low" for any row to appear. A null rating throws at
	 * the first equals call.
	 */
	String boneRating;
	
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.logfragment4, container, false);

        // If there is no parent, null is returned after inflation and the page stays empty.
        if (container == null) {
            return null;
        }

        
  // bone mass value text
        
        boneValueText = (TextView) view.findViewById(R.id.logbone_text);
        // This value is shown in kilograms rather than percent, so a value of 2.8 reads "2.8kg".
        boneValueText.setText(logPagerAdapterSampeActivity.bone + "kg");

        adviceText = (TextView) view.findViewById(R.id.topbone_text);
        boneImage = (ImageView) view.findViewById(R.id.log4_boneimage);

        
        //bone mass evaluation
        boneRating = logPagerAdapterSampeActivity.boneLog;
        
        
        blueCheckText = (TextView) view.findViewById(R.id.checkblue4);
        greenCheckText = (TextView) view.findViewById(R.id.checkgreen4);
        yellowCheckText = (TextView) view.findViewById(R.id.checkyello4);
        
        blueCheckLayout = (LinearLayout) view.findViewById(R.id.check_linearblue4);
        greenCheckLayout = (LinearLayout) view.findViewById(R.id.check_lineargreen4);
        yellowCheckLayout = (LinearLayout) view.findViewById(R.id.check_linearyello4);
        
        
        
        // The same text goes into every row, and all rows are then hidden, which ensures at most
        // one row is shown once the rating checks below run.
        blueCheckText.setText(logPagerAdapterSampeActivity.bone + "kg");
        greenCheckText.setText(logPagerAdapterSampeActivity.bone + "kg");
        yellowCheckText.setText(logPagerAdapterSampeActivity.bone + "kg");
        blueCheckLayout.setVisibility(View.GONE);
        greenCheckLayout.setVisibility(View.GONE);
        yellowCheckLayout.setVisibility(View.GONE);
        
        
        // A higher rating counts as good here: High gives the good face and the blue row, Healthy
        // the green row and Low the yellow row with the bad face.
        if(boneRating.equals("High")){
        	boneImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.loggoodface));
        	adviceText.setText("High. You have good bone Health.");
        	
        	blueCheckLayout.setVisibility(View.VISIBLE);
        	
        }
        
        
        
        
        if(boneRating.equals("Healthy")){
        	boneImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.loggoodface));
        	adviceText.setText("Healthy. Keep healthy routine.");
        	
           	greenCheckLayout.setVisibility(View.VISIBLE);
        }
        
        
        // Low is the only rating that gets logbadface and the yellow row. Any unmatched string
        // leaves all rows hidden and the default image and advice.
        if(boneRating.equals("Low")){
        	boneImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.logbadface));
        	adviceText.setText("Low. The more important bone health, the higher age. Please increase Calcium, magnesium and mineral supplement. Wrong diet way damages your health.");
        	
           	yellowCheckLayout.setVisibility(View.VISIBLE);
        }
      
        
        return view;

       
       
        
    }

    /**
     * Plain pass-through overrides with no extra behaviour.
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
