/*
 * Screen for entering a name, sex and birth date. onCreate prefills the name field, birth labels
 * and sex check mark from the last row of the first table, or keeps the 1980-9-18 defaults. It
 * then sets the month and year wheels, calling updateDays after each so the day wheel's range fits
 * both, before the saved day is selected. Change listeners are attached only after each wheel's
 * initial selection, and the Google API client used for app indexing is connected in onStart and
 * disconnected in onStop.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalriro.wheel.widget.WheelView;

import java.util.Calendar;

public class namefirst extends android.support.v7.app.AppCompatActivity {


    BodyFatDatabase dbHelper;

    ImageView menCheck, womenCheck, goBackButton;
    EditText nameInput;
    LinearLayout menLayout, womenLayout, allLayout;

    /**
     * sex holds the saved code, where 1 shows the men mark and 2 the women mark.
     */
    String sex = "0", unusedKeyV, unusedKeyW, unusedKeyU, footerKey, headerKey, noteKey;
    /**
     * Defaults kept when the first table is empty; the wheels are positioned from these strings,
     * so they must parse as integers.
     */
    String name, birthYear = "1980", birthMonth = "9", birthDay = "18";
    int sexIndex = 0;

    TextView yearText, monthText, dayText;

    private com.google.android.gms.common.api.GoogleApiClient googleClient;


    /**
     * Rebuilds the day wheel for the selected month and year, with year index 0 standing for 1930.
     */
    void updateDays(final WheelView year, final WheelView month, final WheelView day)
    {
        Calendar calendar = Calendar.getInstance();
        // The year index is added to the current year here, so the calendar's own maximum is used
        // only for a month index outside 0 to 11.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + year.getCurrentItem());

        calendar.set(Calendar.MONTH, month.getCurrentItem());

        String maxDateNum = String.valueOf(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String days = String.valueOf(year.getCurrentItem() + 1930);

        // For month indexes 0 to 11 these checks replace the calendar's maximum, so this table
        // sets the day count.
        if (month.getCurrentItem() == 0) {
            maxDateNum = "31";
        }
        if (month.getCurrentItem() == 1) {
            // Gregorian leap rule on 1930 + index: index 66 gives 1996 and 29 days, index 70 gives
            // 2000 and 29, index 0 gives 1930 and 28.
            if(Integer.parseInt(days) % 4 == 0&&Integer.parseInt(days) %100 != 0||Integer.parseInt(days)%400 == 0) {
                maxDateNum = "29";
            }
            else
                maxDateNum = "28";
        }
        if (month.getCurrentItem() == 2) {
            maxDateNum = "31";
        }
        if (month.getCurrentItem() == 3) {
            maxDateNum = "30";
        }
        if (month.getCurrentItem() == 4) {
            maxDateNum = "31";
        }
        if (month.getCurrentItem() == 5) {
            maxDateNum = "30";
        }
        if (month.getCurrentItem() == 6) {
            maxDateNum = "31";
        }
        if (month.getCurrentItem() == 7) {
            maxDateNum = "31";
        }
        if (month.getCurrentItem() == 8) {
            maxDateNum = "30";
        }
        if (month.getCurrentItem() == 9) {
            maxDateNum = "31";
        }
        if (month.getCurrentItem() == 10) {
            maxDateNum = "30";
        }
        if (month.getCurrentItem() == 11) {
            maxDateNum = "31";
        }


        DayWheelAdapter dayAdapter =
                new DayWheelAdapter(this, this, String.valueOf(1), String.valueOf(maxDateNum), calendar.get(Calendar.DATE) - 1);
        day.setViewAdapter(dayAdapter);

        // Keeps the chosen day inside the new range: with day 31 picked and then February 1930
        // chosen, min(28, 31) = 28 selects index 27.
        int curDay = Math.min(Integer.parseInt(maxDateNum), day.getCurrentItem() + 1);
        day.setCurrentItem(String.valueOf(curDay - 1), true);}


    /**
     * setStatusBarColor needs API 21, which the TargetApi annotation declares for this method.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.namefirst);

        dbHelper = new BodyFatDatabase(this);

        Calendar currentCalendar = Calendar.getInstance();


        Cursor sextable = dbHelper.query("sexcolor", null, null, null, null);
        Cursor lefttable = dbHelper.query("first", null, null, null, null);



        WheelView month = (WheelView) findViewById(R.id.month);
        WheelView year = (WheelView) findViewById(R.id.year);
        WheelView day = (WheelView) findViewById(R.id.day);

        menLayout = (LinearLayout) findViewById(R.id.men);
        womenLayout = (LinearLayout)findViewById(R.id.women);
        allLayout = (LinearLayout)findViewById(R.id.namefirstall_layout);
        menCheck = (ImageView) findViewById(R.id.namefirstclick1);
        womenCheck = (ImageView) findViewById(R.id.namefirstclick2);
        yearText = (TextView) findViewById(R.id.yearvalue_tx);
        monthText = (TextView) findViewById(R.id.monthvalue_tx);
        dayText = (TextView) findViewById(R.id.dayvalue_tx);

        nameInput = (EditText) findViewById(R.id.nameedit);


        sextable.moveToLast();//테이블 마지막 값으로 포커스 이동
        if (sextable.getCount() > 0) {

        }

        sextable.close();


//좌측정보값이 있다면 뿌려주기
        lefttable.moveToLast();
        // Only the last row is used; if sex is neither 1 nor 2, both check marks keep their layout
        // visibility.
        if (lefttable.getCount() > 0) {
            name = lefttable.getString(lefttable.getColumnIndex("name"));
            sex = lefttable.getString(lefttable.getColumnIndex("sex"));
            birthYear = lefttable.getString(lefttable.getColumnIndex("birthyear"));
            birthMonth = lefttable.getString(lefttable.getColumnIndex("birthmonth"));
            birthDay = lefttable.getString(lefttable.getColumnIndex("birthdate"));

            nameInput.setText(name);
            nameInput.setSelection(nameInput.length());

            yearText.setText(birthYear);
            monthText.setText(birthMonth);
            dayText.setText(birthDay);


            if (sex.equals("1")) {
                menCheck.setVisibility(View.VISIBLE);
                womenCheck.setVisibility(View.INVISIBLE);
            }
            if (sex.equals("2")) {
                womenCheck.setVisibility(View.VISIBLE);
                menCheck.setVisibility(View.INVISIBLE);
            }
        }



        // Runs even when nothing was loaded, placing the cursor at the end of whatever text the
        // field holds.
        nameInput.setSelection(nameInput.getText().length());


        goBackButton = (ImageView)findViewById(R.id.goback);
        goBackButton.setOnClickListener(new SubmitClickListener(this));

        getWindow().setStatusBarColor(Color.parseColor("#b11424"));

        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Google API client
        googleClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                .addApi(com.google.android.gms.appindexing.AppIndex.API).build();


        // Each sex handler gets the three wheels as well as the activity.
        menLayout.setOnClickListener(new MaleClickListener(this, month, year, day));
        womenLayout.setOnClickListener(new FemaleClickListener(this, month, year, day));


        // add listeners    월, 년, 일 wheel 관련
        YearChangeListener yearListener = new YearChangeListener(this, year, month, day);
        MonthChangeListener monthListener = new MonthChangeListener(this, year, month, day);
        DayChangeListener dayListener = new DayChangeListener(this, year, month, day);


        int curMonth = currentCalendar.get(Calendar.MONTH);
        String months[] = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12",};
        month.setViewAdapter(new MonthWheelAdapter(this, this, months, curMonth));
        // birthMonth is 1-based and the wheel 0-based: 9 selects index 8.
        month.setCurrentItem(String.valueOf(Integer.parseInt(birthMonth)-1));
        month.addChangingListener(monthListener);
        // Runs before the year wheel has its adapter; the call after the year step recomputes the
        // range.
        updateDays(year, month, day);

        // year
        int curYear = currentCalendar.get(Calendar.YEAR);
        // Years run from 1930 to three years past the current one, so a saved year maps to index
        // birthYear - 1930, with 1980 giving 50.
        year.setViewAdapter(new YearWheelAdapter(this, this, String.valueOf(1930), String.valueOf(curYear+3), 0));
        year.setCurrentItem(String.valueOf(Integer.parseInt(birthYear)-1930));
        year.addChangingListener(yearListener);
        updateDays(year, month, day);

        // Set after both updateDays calls so their clamping does not replace the saved day; 18
        // selects index 17.
        day.setCurrentItem(String.valueOf(Integer.parseInt(birthDay)-1));
        day.addChangingListener(dayListener);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_result, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onStart() {
        super.onStart();

        // Connects before the view action starts, since start is sent through this client.
        googleClient.connect();

        com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction(
                "http://schema.org/ViewAction",
                "result Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.example.bodyfatscale/http/host/path")
        );
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(googleClient, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();
        com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction(
                "http://schema.org/ViewAction",
                "result Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.example.bodyfatscale/http/host/path")
        );
        // The end action is sent while the client is still connected; disconnect comes last.
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(googleClient, viewAction);
        googleClient.disconnect();
    }

}
