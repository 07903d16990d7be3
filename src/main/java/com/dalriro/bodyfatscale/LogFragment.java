/*
 * Shows the latest weight log on a page: it reads the weight and a status word from static fields
 * of logPagerAdapterSampeActivity and writes the weight with a kg suffix into the headline and
 * into each of four coloured labels. It then hides all four coloured rows and reveals the one row
 * that matches the status, setting a face picture and advice text to suit it. Only onCreateView
 * does work; the other overrides just call the base class.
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

public class LogFragment extends Fragment{

    TextView weightText, topWeightText;
    TextView blueLabel,greenLabel,yellowLabel,redLabel;
    LinearLayout blueLayout, greenLayout, yellowLayout,redLayout;
    ImageView faceImage;
    String status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // The layout is inflated before the container check, so when container is null the
        // inflated view is dropped and null is returned.
        View view = inflater.inflate(R.layout.logfragment1, container, false);

        if(container == null){
            return null;
        }
        else {

            weightText = (TextView) view.findViewById(R.id.logweight_text);
            faceImage = (ImageView) view.findViewById(R.id.log1_weightimage);
            topWeightText = (TextView) view.findViewById(R.id.topweight_text);

            blueLabel = (TextView) view.findViewById(R.id.checkblue1);
            greenLabel = (TextView) view.findViewById(R.id.checkgreen1);
            yellowLabel = (TextView) view.findViewById(R.id.checkyello1);
            redLabel = (TextView) view.findViewById(R.id.checkred1);

            blueLayout = (LinearLayout) view.findViewById(R.id.check_linearblue1);
            greenLayout = (LinearLayout) view.findViewById(R.id.check_lineargreen1);
            yellowLayout = (LinearLayout) view.findViewById(R.id.check_linearyello1);
            redLayout = (LinearLayout) view.findViewById(R.id.check_linearred1);


            // status must be non-null here, because each branch below calls equals on it.
            status = logPagerAdapterSampeActivity.weightLog;

            weightText.setText(logPagerAdapterSampeActivity.weight + "kg");

            // All four labels get the same text; only the row made visible later is seen.
            blueLabel.setText(logPagerAdapterSampeActivity.weight + "kg");
            greenLabel.setText(logPagerAdapterSampeActivity.weight + "kg");
            yellowLabel.setText(logPagerAdapterSampeActivity.weight + "kg");
            redLabel.setText(logPagerAdapterSampeActivity.weight + "kg");

            // Hiding every row first means at most one shows, since the four status words are
            // distinct and only one branch can match.
            blueLayout.setVisibility(View.GONE);
            greenLayout.setVisibility(View.GONE);
            yellowLayout.setVisibility(View.GONE);
            redLayout.setVisibility(View.GONE);


            // An unmatched status leaves every row hidden and the face image and top text as the
            // layout sets them; for example status "Healthy" takes only the third branch, giving
            // the good face and the green row.
            if (status.equals("Obesity")) {

                faceImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.logbadface));

                topWeightText.setText("Obese. Weight management is needed urgently. Avoid high-calorie meal. You need exercise systematic and consistently.");
                redLayout.setVisibility(View.VISIBLE);

            }
            if (status.equals("High")) {


                faceImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.logbadface));

                topWeightText.setText("High. Avoid high-calorie meal and make an effort body management for health.");

                yellowLayout.setVisibility(View.VISIBLE);

            }
            if (status.equals("Healthy")) {

                faceImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.loggoodface));

                topWeightText.setText("Healthy. Keep healthy routine.");

                greenLayout.setVisibility(View.VISIBLE);

            }
            if (status.equals("Low")) {
                faceImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.logbadface));

                topWeightText.setText("Please do your best to maintain the standard weight. Strenuous dieting damages your health");

                blueLayout.setVisibility(View.VISIBLE);

            }
        }
        return view;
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
