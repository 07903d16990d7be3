/*
 * Shows the water intake records for one chosen day, their total in milliliters and a water-level
 * picture for that total, plus a graph fragment picked by a tab number. onCreate binds the views,
 * writes today's zero-padded date into the year, month and day text views, and then loads the
 * records. loadIntakeRecords filters the water table by comparing each row with those text views,
 * so the text views decide which rows appear. When another activity returns a date with request
 * code 100, the list adapter is replaced and the records are reloaded for that date.
 */
package com.dalriro.bodyfatscale;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;

public class water_intakepage extends android.support.v7.app.AppCompatActivity {

    /**
     * The record list and its adapter. loadIntakeRecords only adds records and never clears the
     * adapter, so the adapter is replaced before reloading for a new date.
     */
    ListView intakeList = null;
    RecordListAdapter adapter = null;

    /**
     * Picks the graph fragment: 1, 2, 3 and 0 map to four fragments, and any other value attaches
     * none; starts at 1.
     */
    int selectedTab = 1;

    Calendar calendar;	// 오늘 날짜와 시간!
    /**
     * Today's date and time at onCreate, held as numbers and as zero-padded text.
     */
    int year, month, day;
    int hour, minute;
    String yearText, monthText, dayText;
    String hourText, minuteText;

    private Fragment currentFragment;

    ImageView closeButton, bigWaterImage;
    EditText amountEdit, countEdit;
    LinearLayout saveLayout, dateLayout, allLayout;
    TextView yearTextView, monthTextView, dayTextView, allAmountText;
    ScrollView scrollView;

    // 그래프 탭 버튼
    ImageView weekGraphButton, monthGraphButton, fourMonthGraphButton, allGraphButton, plusButton, minusButton;

    // DB
    BodyFatDatabase database;

    // 펫 이미지
    ImageView petImage1, petImage2, petImage3, petImage4, petImage5, petImage6;
    int viewMode = 1;

    InputMethodManager inputMethodManager;

    /**
     * The date text views must be filled before loadIntakeRecords runs, because it matches rows
     * against their text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.water_intakepage);

        // Created before loadIntakeRecords, which queries it.
        database = new BodyFatDatabase(this);

        dateLayout = (LinearLayout)findViewById(R.id.datelinear);
        allLayout	= (LinearLayout)findViewById(R.id.water_alllinear);
        bigWaterImage = (ImageView)findViewById(R.id.bigwater);
        scrollView = (ScrollView)findViewById(R.id.water_scrollview);
        weekGraphButton = (ImageView)findViewById(R.id.graph_week1);
        monthGraphButton = (ImageView)findViewById(R.id.graph_month1);
        fourMonthGraphButton = (ImageView)findViewById(R.id.graph_fourmonth1);
        allGraphButton = (ImageView)findViewById(R.id.graph_all1);
        plusButton = (ImageView)findViewById(R.id.graph_plus);
        minusButton = (ImageView)findViewById(R.id.graph_minus);

        petImage1 = (ImageView)findViewById(R.id.intakepet1);
        petImage2 = (ImageView)findViewById(R.id.intakepet2);
        petImage3 = (ImageView)findViewById(R.id.intakepet3);
        petImage4 = (ImageView)findViewById(R.id.intakepet4);
        petImage5 = (ImageView)findViewById(R.id.intakepet5);
        petImage6 = (ImageView)findViewById(R.id.intakepet6);

        allAmountText = (TextView)findViewById(R.id.allamount_txt);
        countEdit = (EditText)findViewById(R.id.countedit);
        amountEdit = (EditText)findViewById(R.id.amountedit);
        closeButton = (ImageView)findViewById(R.id.zclose_bt);
        saveLayout = (LinearLayout)findViewById(R.id.savelinear);
        yearTextView = (TextView)findViewById(R.id.yy_text);
        monthTextView = (TextView)findViewById(R.id.mm_text);
        dayTextView = (TextView)findViewById(R.id.dd_text);

        // 물 섭취 기록 리스트
        intakeList = (ListView)findViewById(R.id.mList);
        adapter = new RecordListAdapter(this, this);
        intakeList.setAdapter(adapter);

        // Calendar months are zero-based, hence the +1: March gives 3.
        calendar = Calendar.getInstance();				// 현재 시간을 가져오도록.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH)+1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        inputMethodManager = (InputMethodManager)getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);

        yearText = String.valueOf(year);
        monthText = String.valueOf(month);
        dayText = String.valueOf(day);

        hourText = String.valueOf(hour);
        minuteText = String.valueOf(minute);

        // Pads single digits to two, so March shows "03". Stored month values must use the same
        // two-digit form to match in loadIntakeRecords.
        if(month < 10)
            monthText = "0" + monthText;

        if(day < 10)
            dayText = "0" + dayText;

        if(hour < 10)
            hourText = "0" + hourText;

        if(minute < 10)
            minuteText = "0" + minuteText;

        // These three texts are the filter loadIntakeRecords uses; the year is not padded.
        yearTextView.setText(yearText);
        monthTextView.setText(monthText);
        dayTextView.setText(dayText);

        loadIntakeRecords();

        // 클릭 리스너 설정
        closeButton.setOnClickListener(new WaterIntakeBackListener(this));
        intakeList.setOnTouchListener(new ScrollLockTouchListener(this));
        saveLayout.setOnClickListener(new SaveClickListener3(this));
        dateLayout.setOnClickListener(new BirthDateClickListener(this));

        // selectedTab is still 1 here, so the first fragment is attached, and the week button is
        // drawn as selected to match.
        showGraphFragment();

        weekGraphButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.graph_week2));	// 최초 실행시 1주 그래프 화면 표시~
        weekGraphButton.setOnClickListener(new WeekRangeClickListener(this));
        monthGraphButton.setOnClickListener(new MonthRangeClickListener(this));
        fourMonthGraphButton.setOnClickListener(new FourMonthRangeClickListener(this));
        allGraphButton.setOnClickListener(new AllRangeClickListener(this));
        plusButton.setOnClickListener(new GraphRangeStepListener(this));
        minusButton.setOnClickListener(new GraphRangeCycleListener(this));

    }

    /**
     * Picks one of twelve images in 200 ml steps: below 200 gives level 0, 650 gives level 3, and
     * 2200 or more gives the overflow image. The ranges do not overlap, so exactly one branch sets
     * the image; negative totals fall in the first.
     */
    void setWaterLevelImage(int amt) {
        if(amt < 200)
            bigWaterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.bigwater0));
        if (amt >= 200 && amt < 400)
            bigWaterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.bigwater1));
        if (amt >= 400 && amt < 600)
            bigWaterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.bigwater2));
        if (amt >= 600 && amt < 800)
            bigWaterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.bigwater3));
        if (amt >= 800 && amt < 1000)
            bigWaterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.bigwater4));
        if (amt >= 1000 && amt < 1200)
            bigWaterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.bigwater5));
        if (amt >= 1200 && amt < 1400)
            bigWaterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.bigwater6));
        if (amt >= 1400 && amt < 1600)
            bigWaterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.bigwater7));
        if (amt >= 1600 && amt < 1800)
            bigWaterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.bigwater8));
        if (amt >= 1800 && amt < 2000)
            bigWaterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.bigwater9));
        if (amt >= 2000 && amt < 2200)
            bigWaterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.bigwater10));
        if(amt >= 2200)
            bigWaterImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.bigwaterover));
    }

    // 등록된 물 섭취 기록을 읽어오고, 선택된 날짜의 기록을 리스트에 추가해 줌
    void loadIntakeRecords()
    {
        // water 테이블에서 기록을 읽어온다
        Cursor pageCursor = database.query("water", null, null, null, null);
        // Hold the current row's values; year and month here shadow the fields of the same name.
        String year = "";
        String month = "";
        String date = "";
        String hour = "";
        String min = "";
        String count = "";
        String amount = "";
        // Running total of count × amount for the rows that match the shown date.
        int value = 0;

        // With a null cursor nothing on screen is updated.
        if(pageCursor != null) {
            pageCursor.moveToFirst();

            // 레코드가 없으면, 바로 리턴
            if(pageCursor.getCount() < 1) {
                // With no rows the method returns before setting the total text and image, so they
                // keep what was shown before.
                pageCursor.close();
                return;
            }

            // The cursor starts on the first row and advances after each pass, visiting every row
            // once.
            for(int i = 0; i < pageCursor.getCount(); i++, pageCursor.moveToNext()) {
                // 각 항목 정보 읽어오기
                year = pageCursor.getString(pageCursor.getColumnIndex("year"));
                month = pageCursor.getString(pageCursor.getColumnIndex("month"));
                date = pageCursor.getString(pageCursor.getColumnIndex("date"));
                hour = pageCursor.getString(pageCursor.getColumnIndex("hour"));
                min = pageCursor.getString(pageCursor.getColumnIndex("min"));
                count = pageCursor.getString(pageCursor.getColumnIndex("count"));
                amount = pageCursor.getString(pageCursor.getColumnIndex("amount"));


                // Turns the two-digit month into an English name for display only; any other value
                // is shown unchanged.
                if(month.equals("01"))
                    month = "Jan";
                if(month.equals("02"))
                    month = "Feb";
                if(month.equals("03"))
                    month = "Mar";
                if(month.equals("04"))
                    month = "Apr";
                if(month.equals("05"))
                    month = "May";
                if(month.equals("06"))
                    month = "June";
                if(month.equals("07"))
                    month = "July";
                if(month.equals("08"))
                    month = "Aug";
                if(month.equals("09"))
                    month = "Sep";
                if(month.equals("10"))
                    month = "Oct";
                if(month.equals("11"))
                    month = "Nov";
                if(month.equals("12"))
                    month = "Dec";

                // A row counts only when its year, its raw month column and its date equal the
                // text views exactly. The column is read again because month now holds the display
                // name. For example, a row with month "03" matches a month text of "03" but not
                // "3".
                if(yearTextView.getText().toString().equals(year) &&
                    monthTextView.getText().toString().equals(pageCursor.getString(pageCursor.getColumnIndex("month"))) &&
                    dayTextView.getText().toString().equals(date)) {

                    // Each match adds one entry with the display date, the count followed by "
                    // time" and the amount followed by "ml".
                    adapter.addRecord(month + " - " + date + " - " + year + " / " + hour + " : " + min, count+" time", amount+"ml");
                    // For example, a count of 2 and an amount of 250 add 500 ml. Both values must
                    // parse as integers.
                    value += (Integer.parseInt(count) * Integer.parseInt(amount));
                }
            }

            pageCursor.close();
            // The total updates both the text and the water-level image.
            allAmountText.setText(String.valueOf(value) + "ml");
            setWaterLevelImage(value);
        }
    }


    // 그래프 프래그먼트 붙이가..
    void showGraphFragment() {
        // The four checks exclude one another; the match replaces whatever fragment is in the
        // container.
        if (selectedTab == 1) {
            currentFragment = new Bone3Fragment1();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
        }

        if (selectedTab == 2) {
            currentFragment = new Bone3Fragment2();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
        }

        if (selectedTab == 3) {
            currentFragment = new Bone3Fragment3();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
        }

        if (selectedTab == 0) {
            currentFragment = new Bone3Fragment4();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
        }
    }




    // 인텐트 값 받기, 날짜 설정 캘린더로 부터~~
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK with request code 100 is handled; other results leave the screen
        // unchanged.
        super.onActivityResult(requestCode, resultCode, intent);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 100:
                        // The returned strings become the new filter, so the month must arrive in
                        // the same form as the stored month column for rows to match.
                        String intro_year = intent.getStringExtra("INTRO_YEAR");
                        String intro_month = intent.getStringExtra("INTRO_MONTH");
                        String intro_date = intent.getStringExtra("INTRO_DATE");

                        yearTextView.setText(intro_year);
                        monthTextView.setText(intro_month);
                        dayTextView.setText(intro_date);

                        // 리스트 내용을 모두 삭제하고, 물 섭취 기록 표시하기~~~
                        adapter = new RecordListAdapter(this, this);
                        // A fresh adapter empties the list before the records are reloaded.
                        intakeList.setAdapter(adapter);

                        // 기록이 있으면 뛰워주기~
                        loadIntakeRecords();


                        break;
                }
        }
    }

}
