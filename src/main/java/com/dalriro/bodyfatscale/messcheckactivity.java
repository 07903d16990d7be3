/*
 * Activity for the blood-pressure entry screen. onCreate finds the last bodyfat row's _id, binds
 * the save and close buttons, and sets up two cyclic wheels covering 0 to 299 for systolic and
 * diastolic values. The change and scroll listeners write the current values, their Normal or
 * Warning statuses, the advice text and the scrolling flags straight into this activity's fields.
 * SaveClickListener2 later reads those fields and writes them back to the row identified by
 * recordId.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.database.Cursor;
import android.os.Bundle;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

public class messcheckactivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Previous wheel values, written by the change listeners on every turn.
     */
    String oldSystolic;
    String oldDiastolic;
    TextView systolicText;

    TextView diastolicText;
    ImageView saveButton;
    ImageView closeButton;
    TextView adviceText;
    BodyFatDatabase dbHelper;



    /**
     * Current readings kept as strings; the change listeners parse them for range checks and the
     * save listener stores them. They start at 110 over 70.
     */
    String systolic = "110";
    String diastolic = "70";

    /**
     * Starting positions handed to each wheel's setCurrentItem.
     */
    String systolicInitial = "110";
    String diastolicInitial = "70";

    /**
     * _id of the last bodyfat row, or 0 when the table is empty; it selects which rows the save
     * listener updates.
     */
    int recordId = 0;
    /**
     * Both statuses start as Normal, matching the in-range defaults of 110 and 70.
     */
    String systolicStatus = "Normal";
    String diastolicStatus = "Normal";

    /**
     * Set true while the matching wheel is being dragged and false when it stops; only the scroll
     * listeners change them.
     */
    boolean systolicScrolling = false;
    boolean diastolicScrolling = false;

    /**
     * Created during field initialisation with this activity as owner, before any view exists;
     * they touch views only once a wheel fires.
     */
    dalriro.wheel.widget.OnWheelScrollListener systolicScrollListener = new SystolicScrollListener(this);
    dalriro.wheel.widget.OnWheelScrollListener diastolicScrollListener = new DiastolicScrollListener(this);

    private dalriro.wheel.widget.OnWheelChangedListener systolicChangeListener = new SystolicChangeListener(this);
    private dalriro.wheel.widget.OnWheelChangedListener diastolicChangeListener = new DiastolicChangeListener(this);

    @TargetApi(4)
    private void setupSystolicWheel(int resourceWheel) {
        dalriro.wheel.widget.WheelView wheel = systolicWheel(resourceWheel);
        // The adapter covers 0 to 299, and the selected index passed here is 0.
        wheel.setViewAdapter(new SystolicWheelAdapter(this, getApplicationContext(), String.valueOf(0), String.valueOf(299), 0));
        wheel.setCurrentItem(systolicInitial);
        wheel.addChangingListener(systolicChangeListener);
        wheel.addScrollingListener(systolicScrollListener);
        // setCyclic(true) lets the wheel wrap from one end of the range to the other.
        wheel.setCyclic(true);
        // The scroll animation uses an interpolator that pulls back before moving and overshoots
        // before settling.
        wheel.setInterpolator(new AnticipateOvershootInterpolator());
    }

    private void setupDiastolicWheel(int resourceWheel) {
        dalriro.wheel.widget.WheelView wheel = diastolicWheel(resourceWheel);
        wheel.setViewAdapter(new DiastolicWheelAdapter(this, getApplicationContext(), String.valueOf(0), String.valueOf(299), 0));
        wheel.setCurrentItem(diastolicInitial);
        wheel.addChangingListener(diastolicChangeListener);
        wheel.addScrollingListener(diastolicScrollListener);
        wheel.setCyclic(true);
        wheel.setInterpolator(new AnticipateOvershootInterpolator());
    }

    private dalriro.wheel.widget.WheelView systolicWheel(int resourceWheel) {
        return (dalriro.wheel.widget.WheelView) findViewById(resourceWheel);
    }

    private dalriro.wheel.widget.WheelView diastolicWheel(int resourceWheel) {
        return (dalriro.wheel.widget.WheelView) findViewById(resourceWheel);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.messcheckactivity);
        adviceText = (TextView) findViewById(R.id.messpurpose);
        saveButton = (ImageView) findViewById(R.id.zsuccess_bt);
        closeButton = (ImageView) findViewById(R.id.zclose_bt);

        dbHelper = new BodyFatDatabase(this);
        Cursor fetchProfile = dbHelper.query("bodyfat", null, null, null, null);

        // Starts with the normal message because the default pair, 110 over 70, is within both
        // ranges.
        adviceText.setText("Normal. Normal blood pressure ranges are below 90 ~ 120 mmHg for systolic blood pressure, and below 60 ~ 80 mmHg for diastolic blood pressure. Current figure is within the normal blood pressure range.");

        // On an empty table moveToLast fails and getCount is 0, so recordId stays 0.
        fetchProfile.moveToLast();
        if (fetchProfile.getCount() > 0) {
            recordId = fetchProfile.getInt(fetchProfile.getColumnIndex("_id"));
        }
        fetchProfile.close();

        closeButton.setOnClickListener(new CloseClickListener2(messcheckactivity.this));
        saveButton.setOnClickListener(new SaveClickListener2(messcheckactivity.this));

        systolicText = (TextView) findViewById(R.id.tallvalue);
        diastolicText = (TextView) findViewById(R.id.tallvalue2);

        // The wheels are set up after systolicText and diastolicText are found, because the change
        // listeners write into those views.
        setupSystolicWheel(R.id.passw_1);
        setupDiastolicWheel(R.id.passw_2);
    }
}
