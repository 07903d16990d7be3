/*
 * Activity that shows its layout and at once opens a terms dialog whose two buttons are handled by
 * listener classes built with this activity. The dialog cannot be dismissed with the back key or
 * by touching outside it, so the user has to press one of the two buttons to leave it.
 */
package com.dalriro.bodyfatscale;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

public class agreepage extends Activity {


    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreepage);




        // Roles and labels cross here: the positive button shows Disagree and goes to
        // CloseDialogClickListener, while the negative shows Agree and goes to AgreeClickListener,
        // so moving a listener means moving its label too. setCancelable(false) stops the back key
        // from cancelling the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Terms and Conditions").setMessage("Examplecorp Body-Fat’ is an iOS application to help managing your Weight and Body-Fat with record" +
                        "ing" +
                        "Weight and Body-Fat. With these records, it shows your Weight and Body-Fat changes with graph and statistics.  " +
                        "It also provides various information to help your Weight management. All data" +
                        "which is used or stored by this application (include Weight data from Examplecorp Body-Fat Analyzer), are personal information or health data. These data must be used for manage personal weight, not for medical purpose. For your medical issues, contacting " +
                        "witha doctor is highly recommended. " +
                        "Every contents (includes logos, icons, images, design, writings, sounds, graphics," +
                        "and software) are properties of Examplecorp and protected by law. Contents or application may have minor problems and Examplecorp cannot guarantees" +
                        "any personal issues which occurred by wrong usage with it. Also, Examplecorp cannot  protect your device from virus or malware" +
                        "s.For your personal information, the application may demand and use your name, gender, height, and target weight. These information can be send via email with your agreement. If you do not want it, the application would not send information anywhere. Every stored data will be removed automatically when you remove this application from your device.")
                .setPositiveButton("Disagree", new CloseDialogClickListener(this))
                .setNegativeButton("Agree", new AgreeClickListener(this))
                .setCancelable(false).show();

        // 외부 클릭시 dialog가 사라지지 않도록
        dialog.setCanceledOnTouchOutside(false);

    }


}
