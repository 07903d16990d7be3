/*
 * Builds a body-measurement report screen. In onCreate it reads the bodyfat, bodyyear and calendar
 * tables once and keeps per-row strings, parsed values, sums, maxima and minima in fields. The
 * main, max and min texts come from the body-year rows, and the count text comes from the calendar
 * rows. A ViewPager of thirteen graph fragments sits beside a container, and showSelectedGraph
 * fills that container using the graphType and period fields. Each touch and click listener is
 * built with this activity. onStart and onStop open and close an App Indexing view action around
 * the visible lifetime.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class ok_graphadaptersampleactivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Opened once in onCreate; all three table queries run through this helper.
     */
    BodyFatDatabase database;
    /**
     * The adapter owns the thirteen fragments built in setupPager, and pager shows them; both are
     * set only after the layout is inflated.
     */
    GraphPagerAdapter pagerAdapter;
    ViewPager pager;
    /**
     * Matches the thirteen fragments added in setupPager; setupPageMarks draws two marks fewer
     * than this.
     */
    private final int pageCount = 13;
    /**
     * Bound from the inflated layout in onCreate and null before that. countText is filled only
     * when the calendar table has rows.
     */
    TextView mainText, subText, maxText, minText, countText, topText;
    ImageView minusButton, plusButton;
    ImageView backButton;
    LinearLayout pageMark;
    ImageView weekButton, monthButton, fourMonthButton, allButton;
    LinearLayout graphLayout;
    Fragment currentFragment;
    /**
     * Reset to 0 by setupPageMarks, matching the first mark being drawn as selected.
     */
    int currentPage;
    /**
     * Per-row scratch strings that the loops in onCreate overwrite for each row; after the loops
     * they hold the last row read.
     */
    String weight, fat, water, muscle, bmr, visceralFat, bone, bodyYear, glue, mess1, mess2, checkGlue;
    /**
     * Starts at 0 and grows in the calendar loop; it stays 0 when that table is empty.
     */
    int dateCount = 0;
    /**
     * Starts at 1, and the week button is drawn highlighted in onCreate to match.
     * showSelectedGraph acts on the values 0, 1, 2 and 3.
     */
    int period = 1;
    /**
     * Parallel arrays indexed by calendar row position, allocated only when the calendar table has
     * rows.
     */
    String[] years, months, dates;
    /**
     * Indexed by bodyfat row position and sized to its row count, or by bodyyear row position for
     * bodyYearStrings. They stay null when the table is empty.
     */
    String[] weightStrings, fatStrings, waterStrings, muscleStrings, visceralFatStrings, boneStrings, bodyYearStrings, bmrStrings, glueStrings, mess1Strings, mess2Strings;
    /**
     * Numeric copies of the matching string arrays. For mess1 and mess2, "No data" is stored as 0.
     */
    double[] weightValues, fatValues, waterValues, muscleValues, visceralFatValues, boneValues, bodyYearValues,bmrValues, glueValues, mess1Values, mess2Values;
    int graphType = 0; //0:Weekly 1:Weight 2:Body Fat 3:Visceral Fat 4:Water 5:Muscle 6:Bone 7:Fasting 8:Post-Meal 9:Systolic(mmHg) 10:Diastolic(mmHg)
    /**
     * Running totals over all rows. sumBodyYear feeds the average shown in mainText.
     */
    double sumWeight = 0, sumFat = 0, sumWater = 0, sumMuscle = 0, sumVisceral = 0, sumBone = 0, sumBodyYear = 0, sumGlue = 0, sumBmr = 0, sumMess1 = 0, sumMess2 = 0;
    /**
     * Seeded from the first row before each loop, so a table whose values are all above zero still
     * gets a real minimum rather than the initial 0.
     */
    double maxWeight = 0, maxFat = 0, maxWater = 0, maxMuscle = 0, maxVisceral = 0, maxBone = 0, maxBodyYear = 0, maxSpare = 0, maxGlue = 0, maxMess1 = 0, maxMess2 = 0;
    double minWeight = 0, minFat = 0, minWater = 0, minMuscle = 0, minVisceral = 0, minBone = 0, minBodyYear = 0, minSpare = 0, minGlue = 0, minMess1 = 0, minMess2 = 0;

    float scratchFloat = 0.0f;


    /**
     * glue values from rows whose checkglue column is "1"; glueList2 collects rows marked "2" and
     * is the only list that drives maxGlue and minGlue.
     */
    List<Double> glueList1 = new ArrayList<>();
    List<Double> glueList2 = new ArrayList<>();

    String labelText = "";

    private com.google.android.gms.common.api.GoogleApiClient apiClient;
    private View.OnClickListener showTextListener = new ShowButtonTextListener(this);

    /**
     * Builds the paged graph area. The order of the add calls fixes each fragment's page index, so
     * a swap here renumbers the pages.
     */
    private void setupPager() {
        List<Fragment> graphFragments = new Vector<>();

        graphFragments.add(Fragment.instantiate(this, GraphLayout1Variant2Fragment.class.getName()));
        graphFragments.add(Fragment.instantiate(this, GraphLayout1Fragment.class.getName()));
        graphFragments.add(Fragment.instantiate(this, GraphLayout2Fragment.class.getName()));
        graphFragments.add(Fragment.instantiate(this, GraphLayout3Fragment.class.getName()));
        graphFragments.add(Fragment.instantiate(this, GraphLayout4Fragment.class.getName()));
        graphFragments.add(Fragment.instantiate(this, GraphLayout5Fragment.class.getName()));
        graphFragments.add(Fragment.instantiate(this, GraphLayout6Fragment.class.getName()));
        graphFragments.add(Fragment.instantiate(this, GraphLayout7Fragment.class.getName()));
        graphFragments.add(Fragment.instantiate(this, GraphLayout8Fragment.class.getName()));
        graphFragments.add(Fragment.instantiate(this, GraphLayout9Fragment.class.getName()));
        graphFragments.add(Fragment.instantiate(this, GraphLayout10Fragment.class.getName()));
        graphFragments.add(Fragment.instantiate(this, GraphLayout11Fragment.class.getName()));
        graphFragments.add(Fragment.instantiate(this, GraphLayout7Variant2Fragment.class.getName()));

        // The adapter gets the support fragment manager so it can hand the prebuilt fragments to
        // the pager.
        this.pagerAdapter = new GraphPagerAdapter(this, this.getSupportFragmentManager(), graphFragments);
        this.pager = (ViewPager) findViewById(R.id.pager);
        this.pager.setAdapter(this.pagerAdapter);
        // Keeps up to seven pages on each side of the current one alive. On page 6, for example,
        // the range 6-7 to 6+7 clamps to 0..12, so all thirteen pages stay built.
        this.pager.setOffscreenPageLimit(7);
    }

    /**
     * Adds one small square per page into pageMark. With pageCount 13 the loop runs i = 0..10, so
     * eleven marks are added and only the first uses the selected drawable.
     */
    private void setupPageMarks() {
        for(int i = 0; i < pageCount - 2; i++) {
            ImageView mark = new ImageView(this.getApplicationContext());
            // LayoutParams sizes are raw pixels, so each mark is 15 by 15 pixels whatever the
            // screen density.
            mark.setLayoutParams(new LinearLayout.LayoutParams(15, 15));

            if(i == 0) {
                mark.setBackgroundResource(R.drawable.page_select2);
            } else {
                mark.setBackgroundResource(R.drawable.page_not2);
            }

            this.pageMark.addView(mark);
        }

        currentPage = 0;
    }

    /**
     * Picks a graph fragment from graphType (0..10) and period (0..3) and swaps it into
     * R.id.container with replace, so the previous one is removed. A pair outside those ranges
     * matches no branch, and currentFragment stays as it was. For example, graphType 2 with period
     * 3 shows BodyFatFragment3.
     */
    void showSelectedGraph(){
        // The graphType 0 row with period 1 is the same WeekGraphFragment that onCreate adds
        // first.
        if(graphType == 0){
            if(period == 1){
                currentFragment = new WeekGraphFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 2){
                currentFragment = new BodyAgeGraphFragment2();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 3){
                currentFragment = new BodyAgeGraphFragment3();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 0){
                currentFragment = new YearQuartileGraphFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
        }
        if(graphType == 1){
            if(period == 1){
                currentFragment = new WeightChartFragment1();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 2){
                currentFragment = new WeightChartFragment2();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 3){
                currentFragment = new WeightChartFragment3();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 0){
                currentFragment = new WeightChartFragment4();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
        }
        if(graphType == 2){
            if(period == 1){
                currentFragment = new BodyFatGraphFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 2){
                currentFragment = new WeekFatGraphFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 3){
                currentFragment = new BodyFatFragment3();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 0){
                currentFragment = new BodyFatFragment4();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
        }
        if(graphType == 3){
            if(period == 1){
                currentFragment = new VisceralFatGraphFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 2){
                currentFragment = new VisceralFatGraphFragment2();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 3){
                currentFragment = new VisceralFatGraphFragment3();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 0){
                currentFragment = new VisceralFatGraphFragment4();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
        }
        if(graphType == 4){
            if(period == 1){
                currentFragment = new WaterRateGraphFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 2){
                currentFragment = new WaterFragment2();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 3){
                currentFragment = new WaterFragment3();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 0){
                currentFragment = new WaterFragment4();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
        }
        if(graphType == 5){
            if(period == 1){
                currentFragment = new MuscleMassGraphFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 2){
                currentFragment = new MuscleFragment2();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 3){
                currentFragment = new MuscleFragment3();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 0){
                currentFragment = new MuscleFragment4();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
        }
        if(graphType == 6){
            if(period == 1){
                currentFragment = new BoneMassGraphFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 2){
                currentFragment = new BoneFragment2();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 3){
                currentFragment = new BoneFragment3();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 0){
                currentFragment = new BoneFragment4();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
        }
        if(graphType == 7){
            if(period == 1){
                currentFragment = new Bone2Fragment1();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 2){
                currentFragment = new Bone2Fragment2();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 3){
                currentFragment = new Bone2Fragment3();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 0){
                currentFragment = new Bone2Fragment4();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
        }
        if(graphType == 8){
            if(period == 1){
                currentFragment = new PostMealGraphFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 2){
                currentFragment = new GlueGraphFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 3){
                currentFragment = new BodyFatGraphFragment2();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 0){
                currentFragment = new BoneGraphFragment3();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
        }
        if(graphType == 9){
            if(period == 1){
                currentFragment = new Bone2Fragment5();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 2){
                currentFragment = new Bone2Fragment6();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 3){
                currentFragment = new Bone2Fragment7();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 0){
                currentFragment = new Bone2Fragment8();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
        }
        // Periods 3 and 0 both load LongRangeGraphFragment for this type, so switching between
        // them rebuilds the same kind of fragment.
        if(graphType == 10){
            if(period == 1){
                currentFragment = new DiastolicGraphFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 2){
                currentFragment = new ShortRangeGraphFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 3){
                currentFragment = new LongRangeGraphFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
            if(period == 0){
                currentFragment = new LongRangeGraphFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
            }
        }
    }

    @TargetApi(21)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById below, and the views must exist
        // before the data loops write into countText.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ok_graphviewpager);

        // All three cursors are opened up front and stay open until each has been read and closed
        // further down.
        database = new BodyFatDatabase(this);
        Cursor cursor = database.query("bodyfat",null,null,null,null);
        Cursor cursorYear = database.query("bodyyear",null,null,null,null);
        Cursor cursorDate = database.query("calendar",null,null,null,null);
        countText = (TextView)findViewById(R.id.counttext);

        Toolbar toolbar = (Toolbar)this.findViewById(R.id.graph);
        this.setSupportActionBar(toolbar);

        graphLayout = (LinearLayout)findViewById(R.id.graphlinear);

        // The client is built here but only connected in onStart.
        apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this).addApi(com.google.android.gms.appindexing.AppIndex.API).build();

        pageMark = (LinearLayout)this.findViewById(R.id.page_mark);
        mainText = (TextView)findViewById(R.id.okmaintext);
        subText = (TextView)findViewById(R.id.okmaintext2);
        topText = (TextView)findViewById(R.id.ok_toptext);

        maxText = (TextView)findViewById(R.id.maxdata);
        minText = (TextView)findViewById(R.id.mindata);
        minusButton = (ImageView)findViewById(R.id.graph_minus);
        plusButton = (ImageView)findViewById(R.id.graph_plus);
        weekButton = (ImageView)findViewById(R.id.graph_week1);
        monthButton = (ImageView)findViewById(R.id.graph_month1);
        fourMonthButton = (ImageView)findViewById(R.id.graph_fourmonth1);
        allButton = (ImageView)findViewById(R.id.graph_all1);
        // Highlights the week button to match the starting period of 1.
        weekButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.graph_week2));

        backButton = (ImageView)findViewById(R.id.back);
        backButton.setOnClickListener(new CloseActivityListener(this));

        // Marks must be added before the pager exists so currentPage is 0 when the pager starts on
        // its first page.
        this.setupPageMarks();
        this.setupPager();

        // Positions on the first row so the seeding reads below have data; the getCount check
        // keeps an empty table from being read at all.
        cursor.moveToFirst();
        if(cursor.getCount() > 0) {
            // Arrays are sized to the row count, and index n always refers to the n-th row of the
            // cursor.
            weightStrings = new String[cursor.getCount()];
            fatStrings = new String[cursor.getCount()];
            waterStrings = new String[cursor.getCount()];
            muscleStrings = new String[cursor.getCount()];
            visceralFatStrings = new String[cursor.getCount()];
            boneStrings = new String[cursor.getCount()];
            bmrStrings = new String[cursor.getCount()];
            glueStrings = new String[cursor.getCount()];
            mess1Strings = new String[cursor.getCount()];
            mess2Strings = new String[cursor.getCount()];
            weightValues = new double[cursor.getCount()];
            fatValues = new double[cursor.getCount()];
            waterValues = new double[cursor.getCount()];
            muscleValues = new double[cursor.getCount()];
            visceralFatValues = new double[cursor.getCount()];
            boneValues = new double[cursor.getCount()];
            bmrValues = new double[cursor.getCount()];
            glueValues = new double[cursor.getCount()];
            mess1Values = new double[cursor.getCount()];
            mess2Values = new double[cursor.getCount()];

            // Seeding max and min from row 0 lets the later >= and < tests start from a real
            // value. With weights 70.5 and 68.0, for example, max ends at 70.5 and min at 68.0
            // instead of staying at the initial 0.
            weightStrings[0] = cursor.getString(cursor.getColumnIndex("weight"));
            weightValues[0] = Double.parseDouble(weightStrings[0]);
            maxWeight = weightValues[0];
            minWeight = weightValues[0];

            fatStrings[0] = cursor.getString(cursor.getColumnIndex("fat"));
            fatValues[0] = Double.parseDouble(fatStrings[0]);
            maxFat = fatValues[0];
            minFat = fatValues[0];

            waterStrings[0] = cursor.getString(cursor.getColumnIndex("water"));
            waterValues[0] = Double.parseDouble(waterStrings[0]);
            maxWater = waterValues[0];
            minWater = waterValues[0];

            muscleStrings[0] = cursor.getString(cursor.getColumnIndex("muscle"));
            muscleValues[0] = Double.parseDouble(muscleStrings[0]);
            maxMuscle = muscleValues[0];
            minMuscle = muscleValues[0];

            visceralFatStrings[0] = cursor.getString(cursor.getColumnIndex("visceralfat"));
            visceralFatValues[0] = Double.parseDouble(visceralFatStrings[0]);
            maxVisceral = visceralFatValues[0];
            minVisceral = visceralFatValues[0];

            boneStrings[0] = cursor.getString(cursor.getColumnIndex("bone"));
            boneValues[0] = Double.parseDouble(boneStrings[0]);
            maxBone = boneValues[0];
            minBone = boneValues[0];

            mess1Strings[0] = cursor.getString(cursor.getColumnIndex("mess1"));
            // "No data" is turned into "0" before parsing; Double.parseDouble would throw
            // NumberFormatException on that text.
            if(mess1Strings[0].equals("No data")){
                mess1Strings[0] = "0";
            }
            mess1Values[0] = Double.parseDouble(mess1Strings[0]);
            maxMess1 = mess1Values[0];
            minMess1 = mess1Values[0];

            mess2Strings[0] = cursor.getString(cursor.getColumnIndex("mess2"));
            if(mess2Strings[0].equals("No data")){
                mess2Strings[0] = "0";
            }
            mess2Values[0] = Double.parseDouble(mess2Strings[0]);
            maxMess2 = mess2Values[0];
            minMess2 = mess2Values[0];

            // The cursor is still on row 0 here, so the first pass reads the seeded row again with
            // the same values. Each pass then ends with moveToNext.
            for(int n=0; n<cursor.getCount(); n++) {

                weight = cursor.getString(cursor.getColumnIndex("weight"));
                fat = cursor.getString(cursor.getColumnIndex("fat"));
                water = cursor.getString(cursor.getColumnIndex("water"));
                muscle = cursor.getString(cursor.getColumnIndex("muscle"));
                bmr = cursor.getString(cursor.getColumnIndex("BMR"));
                visceralFat = cursor.getString(cursor.getColumnIndex("visceralfat"));
                bone = cursor.getString(cursor.getColumnIndex("bone"));
                glue = cursor.getString(cursor.getColumnIndex("glue"));
                mess1 = cursor.getString(cursor.getColumnIndex("mess1"));
                mess2 = cursor.getString(cursor.getColumnIndex("mess2"));
                checkGlue = cursor.getString(cursor.getColumnIndex("checkglue"));

                // Rows are split by the checkglue text. Rows whose value is neither "1" nor "2"
                // add nothing to either list.
                if(checkGlue.equals("1")){
                    glueList1.add(Double.parseDouble(glue));
                }
                if(checkGlue.equals("2")){
                    glueList2.add(Double.parseDouble(glue));
                }

                // The glue range is recomputed after every row from the whole of glueList2, so
                // after the loop it covers all rows marked "2". If none exist, both limits stay 0.
                if(glueList2.size() == 0){
                    maxGlue = 0;
                    minGlue = 0;
                }
                if(glueList2.size() > 0){
                    maxGlue = (double) Collections.max(glueList2);
                    minGlue = (double) Collections.min(glueList2);
                }

                weightStrings[n] = cursor.getString(cursor.getColumnIndex("weight"));
                fatStrings[n] = cursor.getString(cursor.getColumnIndex("fat"));
                waterStrings[n] = cursor.getString(cursor.getColumnIndex("water"));
                muscleStrings[n] = cursor.getString(cursor.getColumnIndex("muscle"));
                visceralFatStrings[n] = cursor.getString(cursor.getColumnIndex("visceralfat"));
                boneStrings[n] = cursor.getString(cursor.getColumnIndex("bone"));
                mess1Strings[n] = cursor.getString(cursor.getColumnIndex("mess1"));
                mess2Strings[n] = cursor.getString(cursor.getColumnIndex("mess2"));

                // Sums parse the per-row scratch strings, so weight, fat, water, muscle,
                // visceralfat and bone must hold numeric text or parseDouble throws.
                sumWeight += Double.parseDouble(weight);
                sumFat += Double.parseDouble(fat);
                sumWater += Double.parseDouble(water);
                sumMuscle += Double.parseDouble(muscle);
                sumVisceral += Double.parseDouble(visceralFat);
                sumBone += Double.parseDouble(bone);
                // Same "No data" to "0" rule as above, applied before the sums. A missing value
                // still adds 0 and counts toward nothing else here.
                if(mess1.equals("No data")){
                    mess1 = "0";
                }
                if(mess2.equals("No data")){
                    mess2 = "0";
                }
                sumMess1 += Double.parseDouble(mess1);
                sumMess2 += Double.parseDouble(mess2);

                weightValues[n] = Double.parseDouble(weightStrings[n]);
                // >= only rewrites max with an equal value, so ties change nothing. Any value
                // below the seed replaces min.
                if(weightValues[n] >= maxWeight){
                    maxWeight = weightValues[n];
                }
                if(weightValues[n] < minWeight){
                    minWeight = weightValues[n];
                }
                fatValues[n] = Double.parseDouble(fatStrings[n]);
                if(fatValues[n] >= maxFat){
                    maxFat = fatValues[n];
                }
                if(fatValues[n] < minFat){
                    minFat = fatValues[n];
                }
                waterValues[n] = Double.parseDouble(waterStrings[n]);
                if(waterValues[n] >= maxWater){
                    maxWater = waterValues[n];
                }
                if(waterValues[n] < minWater){
                    minWater = waterValues[n];
                }
                muscleValues[n] = Double.parseDouble(muscleStrings[n]);
                if(muscleValues[n] >= maxMuscle){
                    maxMuscle = muscleValues[n];
                }
                if(muscleValues[n] < minMuscle){
                    minMuscle = muscleValues[n];
                }
                visceralFatValues[n] = Double.parseDouble(visceralFatStrings[n]);
                if(visceralFatValues[n] >= maxVisceral){
                    maxVisceral = visceralFatValues[n];
                }
                if(visceralFatValues[n] < minVisceral){
                    minVisceral = visceralFatValues[n];
                }
                boneValues[n] = Double.parseDouble(boneStrings[n]);
                if(boneValues[n] >= maxBone){
                    maxBone = boneValues[n];
                }
                if(boneValues[n] < minBone){
                    minBone = boneValues[n];
                }
                // The array copy needs its own "No data" check, because the scratch mess1 above
                // was replaced separately from mess1Strings[n].
                if(mess1Strings[n].equals("No data")){
                    mess1Strings[n] = "0";
                }
                mess1Values[n] = Double.parseDouble(mess1Strings[n]);
                if(mess1Values[n] >= maxMess1){
                    maxMess1 = mess1Values[n];
                }
                if(mess1Values[n] < minMess1){
                    minMess1 = mess1Values[n];
                }
                if(mess2Strings[n].equals("No data")){
                    mess2Strings[n] = "0";
                }
                mess2Values[n] = Double.parseDouble(mess2Strings[n]);
                if(mess2Values[n] >= maxMess2){
                    maxMess2 = mess2Values[n];
                }
                if(mess2Values[n] < minMess2){
                    minMess2 = mess2Values[n];
                }

                // Advances at the end of the pass so the next iteration reads the following row.
                // After the last pass the cursor sits past the end.
                cursor.moveToNext();

            }

        }

        cursor.close();

        // Same seed-then-loop pattern as the bodyfat table, for the single bodyyear column.
        cursorYear.moveToFirst();
        if(cursorYear.getCount() > 0){
            bodyYearStrings = new String[cursorYear.getCount()];
            bodyYearValues = new double[cursorYear.getCount()];

            bodyYearStrings[0] = cursorYear.getString(cursorYear.getColumnIndex("bodyyear"));
            bodyYearValues[0] = Double.parseDouble(bodyYearStrings[0]);
            maxBodyYear = bodyYearValues[0];
            minBodyYear = bodyYearValues[0];

            // Pass 0 rereads the seeded first row. sumBodyYear adds each row exactly once because
            // the seed step does not add to it.
            for(int m=0; m<cursorYear.getCount();m++){
                bodyYear = cursorYear.getString(cursorYear.getColumnIndex("bodyyear"));

                sumBodyYear += Double.parseDouble(bodyYear);

                bodyYearStrings[m] = cursorYear.getString(cursorYear.getColumnIndex("bodyyear"));
                bodyYearValues[m] = Double.parseDouble(bodyYearStrings[m]);
                if(bodyYearValues[m] >= maxBodyYear){
                    maxBodyYear = bodyYearValues[m];
                }
                if(bodyYearValues[m] < minBodyYear){
                    minBodyYear = bodyYearValues[m];
                }

                cursorYear.moveToNext();

            }
        }
        cursorYear.close();

        // dateCount starts at one for the first row. Each later row adds one only if its year,
        // month or date text differs from the row right before it. Rows A, A, B, A give 1 + 0 + 1
        // + 1 = 3.
        cursorDate.moveToFirst();
        if(cursorDate.getCount() > 0){
            // Count the distinct measurement days
            dateCount++;

            years = new String[cursorDate.getCount()];
            months = new String[cursorDate.getCount()];
            dates = new String[cursorDate.getCount()];

            years[0] = cursorDate.getString(cursorDate.getColumnIndex("year"));
            months[0] = cursorDate.getString(cursorDate.getColumnIndex("month"));
            dates[0] = cursorDate.getString(cursorDate.getColumnIndex("date"));

            // With a single calendar row the loop is skipped and the count shown is 1.
            if(cursorDate.getCount() > 1){
                cursorDate.moveToNext();
                for(int k=1; k<cursorDate.getCount();k++){
                    years[k] = cursorDate.getString(cursorDate.getColumnIndex("year"));
                    months[k] = cursorDate.getString(cursorDate.getColumnIndex("month"));
                    dates[k] = cursorDate.getString(cursorDate.getColumnIndex("date"));
                    // The comparison is on the raw strings, so the same day written in two
                    // different text forms counts as a change.
                    if((years[k-1].equals(years[k])) && (months[k-1].equals(months[k])) && (dates[k-1].equals(dates[k]))){
                    }else{
                        dateCount++;
                    }
                    cursorDate.moveToNext();
                }
            }
            // Set only inside this branch, so with an empty calendar table countText keeps its
            // layout text.
            countText.setText(String.valueOf(dateCount));
        }

        // Shows the body-year extremes with " old" appended. With no bodyyear rows both show their
        // initial 0.0.
        maxText.setText(String.valueOf(maxBodyYear)+" old");
        minText.setText(String.valueOf(minBodyYear)+" old");
        // Each listener receives this activity, which holds the shared period, graphType and text
        // views.
        minusButton.setOnTouchListener(new PeriodMinusTouchListener(this));
        plusButton.setOnTouchListener(new PeriodPlusTouchListener(this));
        weekButton.setOnClickListener(new PeriodOneClickListener(this));
        monthButton.setOnClickListener(new PeriodTwoClickListener(this));
        fourMonthButton.setOnClickListener(new PeriodThreeClickListener(this));
        allButton.setOnClickListener(new PeriodClickListener(this));

        // The first graph is added rather than replaced because the container is still empty. It
        // matches graphType 0 with period 1 in showSelectedGraph.
        currentFragment = new WeekGraphFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container, currentFragment).commit();

        // Average body year rounded to two decimals. With rows 30, 31 and 33, the sum is 94 and 94
        // / 3 = 31.333…. Times 100 that is 3133.33, which rounds to 3133, and divided by 100 it
        // shows 31.33.
        double getup = sumBodyYear/ cursorYear.getCount();
        double getup2 = Math.round(getup*100.0);
        mainText.setText(String.valueOf(getup2/100.0));

        // The page-change listener gets the activity and both data cursors.
        pager.setOnPageChangeListener(new GraphPageChangeListener(this, cursorYear, cursor));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_report, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Every item is passed to the superclass, so no menu item gets its own handling here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart(){
        super.onStart();
        // Connects the client built in onCreate before the view action is started with it.
        apiClient.connect();
        com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction("http://schema.org/ViewAction", "result Page", Uri.parse("http://host/path"), Uri.parse("android-app://com.dalriro.ksbksb.bodyfatscale/http/host/path"));
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(apiClient, viewAction);
    }

    @Override
    public void onStop(){
        super.onStop();
        com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction("http://schema.org/ViewAction", "result Page", Uri.parse("http://host/path"), Uri.parse("android-app://com.dalriro.ksbksb.bodyfatscale/http/host/path"));
        // The view action is ended while the client is still connected, and only then does
        // disconnect run; that matches the connect-then-start order in onStart.
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(apiClient, viewAction);
        apiClient.disconnect();
    }
}
