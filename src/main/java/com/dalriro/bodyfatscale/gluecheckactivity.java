/*
 * Screen for entering a blood sugar reading: onCreate sets up views, a default message, and click
 * listeners for the fasting and post-meal options, close and save. It reads the id of the last
 * bodyfat row into selectedId and finally builds a cyclic number wheel from 0 to 299 starting at
 * currentValue. Each listener receives this activity, so the fields here form the state they
 * share.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.database.Cursor;
import android.os.Bundle;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalriro.wheel.widget.OnWheelChangedListener;
import dalriro.wheel.widget.OnWheelScrollListener;
import dalriro.wheel.widget.WheelView;

public class gluecheckactivity extends android.support.v7.app.AppCompatActivity {

	BodyFatDatabase database;

	ImageView checkBox1,checkBox2;
	 TextView tallValueText,purText;
	ImageView successButton,closeButton;
	LinearLayout checkLinear1,checkLinear2;
	/**
	 * Both start at "100"; setupWheel passes currentValue to the wheel as its starting item.
	 */
	String defaultValue = "100", currentValue = "100";
	int selectedId = 0;
	String mode = "Fasting";
	String option1="1",option2="1";
	 boolean dirty = false;
	String label;
	  @Override
	   	protected void onCreate(Bundle savedInstanceState) {
	   	super.onCreate(savedInstanceState);
	   	setContentView(R.layout.gluecheckactivity);

		  database = new BodyFatDatabase(this);

		  Cursor curs = database.query("bodyfat", null, null, null, null);

		  checkBox1 = (ImageView)findViewById(R.id.gluecheckbox1);
		   checkBox2 = (ImageView)findViewById(R.id.gluecheckbox2);

		   checkLinear1 = (LinearLayout)findViewById(R.id.gluechecklinear);

		   checkLinear2 = (LinearLayout)findViewById(R.id.gluechecklinear2);
		   purText = (TextView)findViewById(R.id.glue_purtxt);

		   successButton = (ImageView)findViewById(R.id.zsuccess_bt);

		   closeButton = (ImageView)findViewById(R.id.zclose_bt);

		   purText.setText("Normal. Normal blood sugar range is 70 ~ 100 mg/dl. Current figure is within the normal blood sugar range.");

		   checkLinear1.setOnClickListener(new FastingSelectClickListener(this));

		  checkLinear2.setOnClickListener(new PostMealSelectClickListener(this));

		  closeButton.setOnClickListener(new GlueCheckCloseClickListener(this));





		   // moveToLast fails on an empty cursor, so the _id read is guarded by the count and
		   // selectedId stays 0 when the table has no rows.
		   curs.moveToLast();
		   if(curs.getCount()>0) {
			   selectedId = curs.getInt(curs.getColumnIndex("_id"));
		   }

		   // The cursor is closed once selectedId is read; nothing else here uses it.
		   curs.close();


		  successButton.setOnClickListener(new SaveGlueClickListener(this));

		  tallValueText = (TextView) findViewById(R.id.tallvalue);




		  setupWheel(R.id.passw_1);

	   }


	@TargetApi(4)
	private void setupWheel(int id) {
		WheelView wheel = findWheel(id);
		wheel.setViewAdapter(new NumberWheelAdapter(gluecheckactivity.this, getApplicationContext(), String.valueOf(0), String.valueOf(299), 0));
		wheel.setCurrentItem(currentValue);
		wheel.addChangingListener(changeListener);
		wheel.addScrollingListener(scrollListener);
		wheel.setCyclic(true);
		wheel.setInterpolator(new AnticipateOvershootInterpolator());
	}
	/**
	 * Field initializers run when the activity object is built, before onCreate, so scrollListener
	 * and changeListener are already set when setupWheel adds them.
	 */
	OnWheelScrollListener scrollListener = new WheelScrollListener(this);

	private WheelView findWheel(int id) {
		return (WheelView) findViewById(id);
	}

	private OnWheelChangedListener changeListener = new WheelChangeListener(this);

	}
