/*
 * Runs the main screen of a Bluetooth body-fat scale: it binds a BLE service, receives its GATT
 * broadcasts, shows the latest stored or received readings and grades them. onCreate loads the
 * profile, goal and last measurement from BodyFatDatabase, binds the views and calls
 * calculateBodyAge, which picks calculateMaleResults or calculateFemaleResults by sex. The graders
 * color each metric, set six delta fields and write signed distances into drawer TextViews. Later
 * steps parse that text back, so views must be bound and hold numbers before grading runs.
 * updateResultViews and loadLatestRecords rerun the chain and turn the distances into advice
 * lines.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class activityslide extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    // 시간 연산자
    Calendar spareCalendar = Calendar.getInstance();
    /**
     * today and birthCalendar start at the same moment at construction. onCreate overwrites
     * birthCalendar's date only when a profile row exists; otherwise the age computed from the two
     * comes out as 0.
     */
    Calendar today = Calendar.getInstance();
    Calendar birthCalendar = Calendar.getInstance();
    /**
     * currentYear, currentMonth and currentDay are fixed when the activity is constructed. The
     * month gets +1 because Calendar.MONTH counts from 0, so the fifth month reads 4 and is stored
     * as 5.
     */
    int currentYear = today.get(Calendar.YEAR);
    int currentMonth = today.get(Calendar.MONTH) + 1;
    int currentDay = today.get(Calendar.DATE);
    /**
     * Each delta is one metric's share of the body-age shift, set by a grader to -0.2, -0.1, 0.0,
     * 0.1 or 0.2. The values persist between calls, so a reading that matches no band, such as a
     * parsed NaN, leaves the previous value in place. All six start at 0.
     */
    double weightDelta = 0;
    double bodyFat1Delta = 0;
    double bodyFat2Delta = 0;
    double waterDelta = 0;
    double muscleDelta = 0;
    double boneDelta = 0;

    /**
     * Starts as "0", but onCreate replaces it with the "checksave" intent extra, which is null
     * when the extra is absent.
     */
    String saveFlag = "0";

    /**
     * A one-element final array, so the count can change in place while the field stays final.
     * onCreate schedules the polling task only while the count is at most 10.
     */
    final int timerCounter[] = {0};
    TimerTask pollTask;
    /**
     * Created in onCreate on the main thread, so runnables posted through postUpdate run on that
     * thread. It is null until onCreate has run.
     */
    Handler handler;
    int unusedIntA = 0;
    int unusedIntB = 0;
    int unusedIntC = 0;
    int unusedIntD = 0;
    int unusedIntE = 0;
    int unusedIntF = 0;

    // 1번째 결과 칸의 결과 품목들
    TextView connectionStateText, weightText, fatText, waterText, muscleText, bmrText, visceralFatText, boneText;
    /**
     * Per-metric verdict views: each MainText receives Low, Healthy, High, "very High" or Obesity,
     * and the matching MainLinear and CircleImage get a blue, green, yellow or red background from
     * the graders.
     */
    TextView weightMainText, bodyFat1MainText, bodyFat2MainText, waterMainText, muscleMainText, boneMainText;
    LinearLayout weightMainLinear, bodyFat1MainLinear, bodyFat2MainLinear, waterMainLinear, muscleMainLinear, boneMainLinear;
    ImageView weightCircleImage, bodyFat1CircleImage, bodyFat2CircleImage, muscleCircleImage, boneCircleImage, waterCircleImage;

    // 중간 결과 품목들
    TextView bodyAgeText, gapKgText;

    // 사이드 미니 결과 품목들
    TextView navWeight, navMinusPurpose, navBmrText, navResultWeight, navResultBodyFat1, navResultBodyFat2, navResultWater, navResultMuscle, navResultBone, navBodyAge, navName, navAge;

    /**
     * Advice views in the drawer header. Each slide* view gets a short verdict, and each *Use view
     * gets a hint that is set to View.GONE when the metric counts as good.
     */
    TextView slideWeight, slideBodyFat1, slideBodyFat2, slideWater, slideMuscle, slideBone, bodyFat2Use, bodyFat1Use, waterUse, muscleUse, boneUse;
    ImageView animGirlImage, bodyFatAnalImage;// 애니메이션 여자 이미지
    LinearLayout mainLinear; // 중간 layout
    ImageView trashImage;
    ImageView healthImage;
    ImageView pencilImage;
    ImageView slideHumanImage;
    Button button1, pairButton, saveButton;

    /**
     * Results of the most recent loadLatestRecords queries; each call replaces both references.
     */
    Cursor bodyFatCursor,purposeCursor;
    BodyFatDatabase dbHelper;
    SQLiteDatabase sqlDatabase;

    /**
     * purposeKg is the goal weight and tallText the height, both as text from the last "first2"
     * row. purposeKg must parse as a float before any goal gap is computed, otherwise
     * Float.parseFloat throws.
     */
    String purposeKg,tallText;
    /**
     * Both fields hold (height - 100) * 0.9, so a height of 170 gives 63.0. The graders read
     * idealWeight, which onCreate sets; loadLatestRecords writes the same formula into
     * targetWeight. With no goal row, idealWeight stays 0 and every positive weight grades as
     * Obesity.
     */
    float targetWeight,idealWeight;

    /**
     * Whole years from birthCalendar to today, reduced by one while this year's birthday is still
     * ahead. Every age band in the graders and in calculateBodyAge tests this value.
     */
    int age; // 나이
    /**
     * Profile fields from the last "first" row. sex is compared with "1" and "2" to choose male or
     * female grading.
     */
    String birthDate, sex, userName, birthYear, birthMonth;
    /**
     * Boxed Float. Each grader assigns it from weightText before comparing, so the comparisons
     * unbox a value that is always set by then.
     */
    Float weightValue;

    private String deviceName;
    /**
     * Comes from the DEVICE_ADDRESS intent extra and is passed to bluetoothService.connect on
     * resume.
     */
    String deviceAddress;
    ExpandableListView servicesList;
    BluetoothLeService bluetoothService;
    /**
     * Holds one inner list per GATT service, in the same group and child order as the adapter rows
     * that showServices builds.
     */
    ArrayList<ArrayList<BluetoothGattCharacteristic>> serviceCharacteristics = new ArrayList<>();
    boolean connected = false;
    String unusedText;
    BluetoothGattCharacteristic notifyCharacteristic;

    BleHelper bleHelper;
    // App Indexing API client
    private GoogleApiClient googleApiClient;
    GregorianCalendar gregorianCalendar;
    /**
     * Built at field initialization with a reference to this activity. onCreate attaches it to
     * servicesList.
     */
    final ExpandableListView.OnChildClickListener childClickListener = new GattCharacteristicClickListener(this);

    // Code to manage Service lifecycle
    private final ServiceConnection serviceConnection = new ServiceConnectionListener(this);

    // Handles various events fired by the Service.
    // ACTION_GATT_CONNECTED: connected to a GATT server.
    // ACTION_GATT_DISCONNECTED: disconnected from a GATT server.
    // ACTION_GATT_SERVICES_DISCOVERED: discovered GATT services.
    // ACTION_DATA_AVAILABLE: received data from the device.  This can be a result of read
    //                        or notification operations.
    private final BroadcastReceiver gattUpdateReceiver = new GattUpdateReceiver2(this);

    /**
     * Created in the constructor, so it is bound to the looper of the thread that constructs the
     * activity. postUpdate uses the separate handler created in onCreate instead.
     */
    Handler uiHandler;

    /**
     * Static reference; each onCreate overwrites it with the newly created activity.
     */
    public static activityslide instance;

    /**
     * Tag for the connect-result log in onResume. It takes DeviceControlActivity's simple name,
     * not this class's.
     */
    final static String logTag = DeviceControlActivity.class.getSimpleName();
    /**
     * The alarm manager, calendars, pending intents and millisecond fields hold the weekly alarm
     * computation in onCreate. mill, nowMillis and alarmMillis are read only by the log lines
     * there.
     */
    AlarmManager alarmManagerUnused, alarmManager;
    Calendar nowCalendar, monCalendar, alarmCalendar;
    PendingIntent otherPendingIntent, pendingIntent;
    long mill, nowMillis, alarmMillis;

    /**
     * Assigns the two final map keys. showServices uses the same keys both to fill the row maps
     * and to tell the adapter which entries to display, so the two uses stay consistent.
     */
    public activityslide() {
        uuidKey = "UUID";
        nameKey = "NAME";
        uiHandler = new Handler();
    }

    /**
     * Posts a TextResIdRunnable for the given string resource to the UI thread, so it can be
     * called from a BLE callback thread. The view changes later, not before this method returns.
     */
    void showStatus(int resourceId) {
        runOnUiThread(new TextResIdRunnable(this, resourceId));
    }

    /**
     * Key under which showServices stores the readable name of a service or characteristic.
     * uuidKey holds the raw UUID string beside it.
     */
    private final String nameKey;
    private final String uuidKey;


    /**
     * Shows a reading, and a null argument leaves that view's current text. When weight is given,
     * the method re-enters itself with weight null to show the other six values, then shows the
     * weight and regrades everything. The grading reads the TextViews, not these parameters, so a
     * value left over in a view is graded together with the new ones. All seven views must hold
     * numeric text by then.
     */
    final void updateResultViews(String weight, String fat, String water, String muscle, String BMR, String visfat, String bone) {
        if (weight != null) {
            // The other values are shown first, so that the grading below is of this measurement.
            updateResultViews(null, fat, water, muscle, BMR, visfat, bone);
            weightText.setText(weight);
            // Reads the TextViews just set, plus sex, age and idealWeight, and writes the
            // navResult views that the advice checks below parse.
            calculateBodyAge();
            // Gap to the goal, rounded to two decimals. A weight of 70.5 and a goal of 65 give 5.5
            // * 100 = 550, which rounds to 550 and becomes 550 / 100.0 = 5.5, shown as "5.5kg".
            // purposeKg must be set, or parseFloat throws.
            gapKgText.setText(String.valueOf((Math.round((Float.parseFloat(weightText.getText().toString()) - Float.parseFloat(purposeKg)) * 100.0) / 100.0) + "kg"));
            // Copies the BMR and weight into the drawer so the summary matches the main screen.
            navBmrText.setText(bmrText.getText().toString());
            navWeight.setText(weightText.getText().toString());
            // Same difference as gapKgText, but without the unit, for the drawer.
            navMinusPurpose.setText(String.valueOf(Math.round(((Float.parseFloat(weightText.getText().toString()) - Float.parseFloat(purposeKg)) * 100.0)) / 100.0));
            // The first pass sets the out-of-range advice. For weight and both fats, a positive
            // distance means above the healthy band. For water, muscle and bone, a negative
            // distance means below it.
            if (Float.parseFloat(navResultWeight.getText().toString()) > 0) {
                slideWeight.setText("Focus on control");
            }
            if (Float.parseFloat(navResultBodyFat1.getText().toString()) > 0) {
                slideBodyFat1.setText("Need exercise");
                bodyFat1Use.setText("Reduce your weight");
            }
            if (Float.parseFloat(navResultBodyFat2.getText().toString()) > 0) {
                slideBodyFat2.setText("Need to diet ");
                bodyFat2Use.setText("Cut on overeating");
            }
            if (Float.parseFloat(navResultWater.getText().toString()) < 0) {
                slideWater.setText("Increase water intake");
                waterUse.setText("Increase water intake");
            }
            if (Float.parseFloat(navResultMuscle.getText().toString()) < 0) {
                slideMuscle.setText("Make an effort");
                muscleUse.setText("Steady exercise");
            }
            if (Float.parseFloat(navResultBone.getText().toString()) < 0) {
                slideBone.setText("Calcium supplements");
                boneUse.setText("Increase worth meal");
            }

            // The second pass overrides with "Very Good" for the in-range side. A weight distance
            // from -7 up to 0 counts as good. Low weights give negative distances, so 50 kg with
            // idealWeight 63 gives round(50 - 55.125) = -5, which shows "Very Good" next to a Low
            // verdict.
            if ((Float.parseFloat(navResultWeight.getText().toString()) <= 0) && (Float.parseFloat(navResultWeight.getText().toString()) > -7)) {
                slideWeight.setText("Very Good");
            }
            // 가벼울 때
            if (Float.parseFloat(navResultWeight.getText().toString()) <= -7) {
                // At -7 or below, the control advice returns. For example, 45 kg against the
                // 55.125 bound gives round(-10.125) = -10.
                slideWeight.setText("Focus on control");
            }
            // For body fat and visceral fat, zero or a negative distance counts as good, so a Low
            // grade (negative) and a Healthy grade ("0") both land here and hide the hint.
            if (Float.parseFloat(navResultBodyFat1.getText().toString()) <= 0) {
                slideBodyFat1.setText("Very Good");
                bodyFat1Use.setVisibility(View.GONE);
            }
            if (Float.parseFloat(navResultBodyFat2.getText().toString()) <= 0) {
                slideBodyFat2.setText("Very Good");
                bodyFat2Use.setVisibility(View.GONE);
            }
            // Water, muscle and bone work the other way round: zero or a positive distance, from
            // Healthy or High, counts as good.
            if (Float.parseFloat(navResultWater.getText().toString()) >= 0) {
                slideWater.setText("Very Good");
                waterUse.setVisibility(View.GONE);
            }
            if (Float.parseFloat(navResultMuscle.getText().toString()) >= 0) {
                slideMuscle.setText("Very Good");
                muscleUse.setVisibility(View.GONE);
            }
            if (Float.parseFloat(navResultBone.getText().toString()) >= 0) {
                slideBone.setText("Very Good");
                boneUse.setVisibility(View.GONE);
            }
        }

        // Each remaining value is shown only when it is non-null. This lets the recursive call
        // above fill these six views while skipping the weight block.
        if (fat != null) {
            fatText.setText(fat);
        }
        if (water != null) {
            waterText.setText(water);
        }
        if (muscle != null) {
            muscleText.setText(muscle);
        }
        if (BMR != null) {
            bmrText.setText(BMR);
        }
        if (visfat != null) {
            visceralFatText.setText(visfat);
        }
        if (bone != null) {
            boneText.setText(bone);
        }
    }

    /**
     * Rebuilds the expandable list from discovered GATT services, with one group per service and
     * one child per characteristic, each showing a name and a UUID. JELLY_BEAN_MR2 is the API
     * level that added the BLE GATT classes; the annotation only tells lint about that level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    void showServices(List gattServices) {
        // A null list leaves both the adapter and serviceCharacteristics untouched.
        if (gattServices == null) return;
        // Reused for the UUID string of each service and then of each of its characteristics.
        String uuid = null;
        String unknownServiceString = getResources().getString(R.string.unknown_service);
        String unknownCharaString = getResources().getString(R.string.unknown_characteristic);
        ArrayList gattServiceData = new ArrayList();
        ArrayList gattCharacteristicData = new ArrayList();
        // Replaced on every non-null call, so characteristics from an earlier discovery do not
        // remain in the index.
        serviceCharacteristics = new ArrayList();

        // Loops through available GATT Services.
        for (BluetoothGattService gattService : (List<BluetoothGattService>) gattServices) {
            HashMap currentServiceData = new HashMap();
            uuid = gattService.getUuid().toString();
            // The name comes from GattAttributes.lookup, with the unknown-service text passed as
            // its second argument. The raw UUID is stored beside the name under uuidKey.
            currentServiceData.put(nameKey, GattAttributes.lookup(uuid, unknownServiceString));
            currentServiceData.put(uuidKey, uuid);
            gattServiceData.add(currentServiceData);

            ArrayList gattCharacteristicGroupData = new ArrayList();
            List gattCharacteristics = gattService.getCharacteristics();
            // charas keeps this service's characteristic objects, while
            // gattCharacteristicGroupData keeps only name and UUID maps for display. Both grow in
            // the same order.
            ArrayList charas = new ArrayList();

            // Loops through available Characteristics.
            for (BluetoothGattCharacteristic gattCharacteristic : (List<BluetoothGattCharacteristic>) gattCharacteristics) {
                charas.add(gattCharacteristic);
                HashMap currentCharaData = new HashMap();
                uuid = gattCharacteristic.getUuid().toString();
                currentCharaData.put(nameKey, GattAttributes.lookup(uuid, unknownCharaString));
                currentCharaData.put(uuidKey, uuid);
                gattCharacteristicGroupData.add(currentCharaData);
            }
            // Adding after the inner loop keeps group i of serviceCharacteristics aligned with
            // group i of the adapter, and child j with child j.
            serviceCharacteristics.add(charas);
            gattCharacteristicData.add(gattCharacteristicGroupData);
        }

        // Groups and children use the same two-line platform layout. The key arrays map nameKey to
        // text1 and uuidKey to text2, so each row shows the name above the UUID.
        SimpleExpandableListAdapter gattServiceAdapter = new SimpleExpandableListAdapter(
                this,
                gattServiceData,
                android.R.layout.simple_expandable_list_item_2,
                new String[]{nameKey, uuidKey},
                new int[]{android.R.id.text1, android.R.id.text2},
                gattCharacteristicData,
                android.R.layout.simple_expandable_list_item_2,
                new String[]{nameKey, uuidKey},
                new int[]{android.R.id.text1, android.R.id.text2}
        );
        // Setting a new adapter replaces the whole list with this discovery's rows.
        servicesList.setAdapter(gattServiceAdapter);
    }

    // Gets intent filters.
    private static IntentFilter makeGattIntentFilter() {
        // The receiver gets only broadcasts whose action equals one of these four strings exactly,
        // so a broadcast with any other action string reaches nothing here. onResume registers
        // with this filter and onPause unregisters.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    /**
     * Each of the three known items shows a short toast. Any item, known or not, closes the
     * drawer, and returning true marks it as the selected item.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_camera) {
            Toast.makeText(activityslide.this.getApplicationContext(), "nav_camera", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.nav_gallery) {
            Toast.makeText(activityslide.this.getApplicationContext(), "gallery", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.nav_slideshow) {
            Toast.makeText(activityslide.this.getApplicationContext(), "sldieshow", Toast.LENGTH_SHORT).show();
        }

        // The drawer is looked up again on every call instead of being kept in a field.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * sex should be "1" or "2". Any other value, or null, skips both graders, so the six deltas
     * keep whatever the previous call left, starting at 0.
     */
    void calculateBodyAge() {
        // Stays 0 only if no age branch matches, which cannot happen because the four bands below
        // cover every int.
        int bodyAgeInt = 0;
        if ("1".equals(sex)){
            calculateMaleResults();
        }
        if ("2".equals(sex)){
            calculateFemaleResults();
        }

        // Body age is age plus a band-specific multiple of the six deltas, with the fraction cut
        // off by the int cast. With age 30 (factor 6) and deltas 0.1, -0.1, -0.1, 0, 0, 0, the sum
        // is -0.1, giving 30 - 0.6 = 29.4, shown as 29. The sum lies between -0.9 and 0.9, so
        // before the cast the shift is at most 5.4 years.
        if (age < 15) {
            bodyAgeInt = (int) (age + 1.0 * (weightDelta + bodyFat1Delta + bodyFat2Delta + waterDelta + boneDelta + muscleDelta));
        }
        if (age >= 15 && age < 19) {
            bodyAgeInt = (int) (age + 2.0 * (weightDelta + bodyFat1Delta + bodyFat2Delta + waterDelta + boneDelta + muscleDelta));
        }
        if (age >= 19 && age <= 45) {
            bodyAgeInt = (int) (age + 6.0 * (weightDelta + bodyFat1Delta + bodyFat2Delta + waterDelta + boneDelta + muscleDelta));
        }
        if (age > 45) {
            bodyAgeInt = (int) (age + 3.0 * (weightDelta + bodyFat1Delta + bodyFat2Delta + waterDelta + boneDelta + muscleDelta));
        }
        // Logs every delta and the result at error level under the tag "bodyage".
        Log.e("bodyage", "weight" + String.valueOf(weightDelta) + "\n" + "bodyfat1" + String.valueOf(bodyFat1Delta) + "\n" + "bodyfat2" + String.valueOf(bodyFat2Delta) + "\n" + "water" + String.valueOf(waterDelta) + "\n" + "bone" + String.valueOf(boneDelta) + "\n" + "muscle" + String.valueOf(muscleDelta) + "\n" + "bodyage_calculate" + String.valueOf(bodyAgeInt) + "\n");
        // Only the main view is set here. The drawer's navBodyAge copy is written once in
        // onCreate.
        bodyAgeText.setText(String.valueOf(bodyAgeInt));
    }


    /**
     * Grades all six metrics against male bands. Each metric's branches do not overlap and
     * together cover every non-NaN number, so exactly one branch sets its verdict, colors, delta
     * and signed distance. Bands for body fat, water and bone also depend on age. Distances use
     * Math.round(x) * 10 / 10.0, which gives a whole number as a double. Every value is parsed
     * from its TextView, so empty or non-numeric text throws NumberFormatException.
     */
    void calculateMaleResults() {
        // 체중 (남)
        weightValue = Float.parseFloat(weightText.getText().toString());
        // Weight bands are fractions of idealWeight. For 63.0, the cut points are 55.125, 66.15
        // and 75.6.
        if (weightValue <= (idealWeight * 0.875)) {
            // Low
            weightMainText.setText("Low");
            weightMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
            weightCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
            weightDelta = -0.2;
            // Negative distance to the Low bound: 50 kg gives round(-5.125) = -5, shown as "-5.0".
            navResultWeight.setText(String.valueOf(Math.round(weightValue - (idealWeight * 0.875)) * 10 / 10.0));
        }
        // Healthy
        if ((weightValue > (idealWeight * 0.875)) && (weightValue <= (idealWeight * 1.05))) {
            weightMainText.setText("Healthy");
            weightMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
            weightCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
            weightDelta = -0.1;
            navResultWeight.setText("0");
        }
        // High
        if ((weightValue > (idealWeight * 1.05)) && (weightValue <= (idealWeight * 1.2))) {
            weightMainText.setText("High");
            weightMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
            weightCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
            weightDelta = 0.1;
            // Distance above the top of the healthy band: 70 kg against 66.15 gives round(3.85) =
            // 4, shown as "4.0".
            navResultWeight.setText(String.valueOf(Math.round(weightValue - (idealWeight * 1.05)) * 10 / 10.0));
        }
        // Obesity
        if ((weightValue > (idealWeight * 1.2))) {
            weightMainText.setText("Obesity");
            weightMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_red));
            weightCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlered));
            weightDelta = 0.2;
            // Obesity is measured from the same 1.05 bound as High, so 80 kg against 66.15 gives
            // round(13.85) = 14, shown as "14.0".
            navResultWeight.setText(String.valueOf(Math.round(weightValue - (idealWeight * 1.05)) * 10 / 10.0));
        }
        // 체지방 (남)-----------------------------------------------------------------------남
        // ~38
        if (age <= 38) {
            if (Float.parseFloat(fatText.getText().toString()) <= 11) {
                // Low
                bodyFat1MainText.setText("Low");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                bodyFat1Delta = -0.2;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 11) * 10 / 10.0));
            }
            if ((Float.parseFloat(fatText.getText().toString()) > 11) && (Float.parseFloat(fatText.getText().toString()) <= 22)) {
                // Healthy
                bodyFat1MainText.setText("Healthy");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                bodyFat1Delta = -0.1;
                navResultBodyFat1.setText("0");
            }
            if ((Float.parseFloat(fatText.getText().toString()) > 22) && (Float.parseFloat(fatText.getText().toString()) <= 27)) {
                // High
                bodyFat1MainText.setText("High");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                bodyFat1Delta = 0.1;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 22) * 10 / 10.0));
            }
            if (Float.parseFloat(fatText.getText().toString()) > 27) {
                // very High
                bodyFat1MainText.setText("very High");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_red));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlered));
                bodyFat1Delta = 0.2;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 22) * 10 / 10.0));
            }
        }

        // 39~58
        if (age > 38 && age <= 58) {
            if (Float.parseFloat(fatText.getText().toString()) <= 12) {
                // Low
                bodyFat1MainText.setText("Low");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                bodyFat1Delta = -0.2;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 12) * 10 / 10.0));
            }
            if ((Float.parseFloat(fatText.getText().toString()) > 12) && (Float.parseFloat(fatText.getText().toString()) <= 23)) {
                // Healthy
                bodyFat1MainText.setText("Healthy");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                bodyFat1Delta = -0.1;
                navResultBodyFat1.setText("0");
            }
            if ((Float.parseFloat(fatText.getText().toString()) > 23) && (Float.parseFloat(fatText.getText().toString()) <= 28)) {
                // High
                bodyFat1MainText.setText("High");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                bodyFat1Delta = 0.1;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 23) * 10 / 10.0));
            }
            if (Float.parseFloat(fatText.getText().toString()) > 28) {
                // very High
                bodyFat1MainText.setText("very High");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_red));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlered));
                bodyFat1Delta = 0.2;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 23) * 10 / 10.0));
            }
        }

        // 59~
        if (age > 58) {
            // From 59, the male cut points are 14, 25 and 30. A fat reading of 13 gives Low with
            // round(-1) = -1, and the drawer advice still counts that as good.
            if (Float.parseFloat(fatText.getText().toString()) <= 14) {
                // Low
                bodyFat1MainText.setText("Low");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                bodyFat1Delta = -0.2;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 14) * 10 / 10.0));
            }
            if ((Float.parseFloat(fatText.getText().toString()) > 14) && (Float.parseFloat(fatText.getText().toString()) <= 25)) {
                // Healthy
                bodyFat1MainText.setText("Healthy");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                bodyFat1Delta = -0.1;
                navResultBodyFat1.setText("0");
            }
            if ((Float.parseFloat(fatText.getText().toString()) > 25) && (Float.parseFloat(fatText.getText().toString()) <= 30)) {
                // High
                bodyFat1MainText.setText("High");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                bodyFat1Delta = 0.1;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 25) * 10 / 10.0));
            }
            if (Float.parseFloat(fatText.getText().toString()) > 30) {
                // very High
                bodyFat1MainText.setText("very High");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_red));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlered));
                bodyFat1Delta = 0.2;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 25) * 10 / 10.0));
            }
        }

        // 내장지방 (남)-----------------------------------------------------------------------남
        if (Float.parseFloat(visceralFatText.getText().toString()) <= 1) {
            // Low
            bodyFat2MainText.setText("Low");
            // Visceral-fat bands are the same for every age and for both sexes: cut points 1, 9
            // and 14.
            bodyFat2MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
            bodyFat2CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
            bodyFat2Delta = -0.2;
            navResultBodyFat2.setText(String.valueOf(Math.round(Float.parseFloat(visceralFatText.getText().toString()) - 1.0F) * 10 / 10.0));
        }
        if (Float.parseFloat(visceralFatText.getText().toString()) > 1 && Float.parseFloat(visceralFatText.getText().toString()) <= 9) {
            // Healthy
            bodyFat2MainText.setText("Healthy");
            bodyFat2MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
            bodyFat2CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
            bodyFat2Delta = -0.1;
            navResultBodyFat2.setText("0");
        }
        // A visceral reading of 12 gives High with round(12 - 9) = 3, shown as "3.0". A reading of
        // 16 gives very High measured from the same 9, so "7.0".
        if (Float.parseFloat(visceralFatText.getText().toString()) > 9 && Float.parseFloat(visceralFatText.getText().toString()) <= 14) {
            // High
            bodyFat2MainText.setText("High");
            bodyFat2MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
            bodyFat2CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
            bodyFat2Delta = 0.1;
            navResultBodyFat2.setText(String.valueOf(Math.round(Float.parseFloat(visceralFatText.getText().toString()) - 9.0F) * 10 / 10.0));
        }
        if (Float.parseFloat(visceralFatText.getText().toString()) > 14) {
            // very High
            bodyFat2MainText.setText("very High");
            bodyFat2MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_red));
            bodyFat2CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlered));
            bodyFat2Delta = 0.2;
            navResultBodyFat2.setText(String.valueOf(Math.round(Float.parseFloat(visceralFatText.getText().toString()) - 9.0F) * 10 / 10.0));
        }

        // 체수분 (남)-----------------------------------------------------------------------
        if (age <= 29) {
            // Water colors run the other way: Low is yellow with delta +0.1, High is blue with
            // -0.1, and Healthy is 0.0. Up to 29, the healthy range is above 53.6 up to 57, so 50
            // gives round(-3.6) = -4, shown as "-4.0".
            if (Float.parseFloat(waterText.getText().toString()) <= 53.6) {
                // Low
                waterMainText.setText("Low");
                waterMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                waterCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                waterDelta = 0.1;
                navResultWater.setText(String.valueOf(Math.round(Float.parseFloat(waterText.getText().toString()) - 53.6) * 10 / 10.0));
            }
            if (Float.parseFloat(waterText.getText().toString()) > 53.6 && Float.parseFloat(waterText.getText().toString()) <= 57) {
                // Healthy
                waterMainText.setText("Healthy");
                waterMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                waterCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                waterDelta = 0.0;
                navResultWater.setText("0");
            }
            // Above 57 the distance is positive. For example, 58.4 gives round(1.4) = 1, shown as
            // "1.0", which the water advice counts as good.
            if (Float.parseFloat(waterText.getText().toString()) > 57) {
                // High
                waterMainText.setText("High");
                waterMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                waterCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                waterDelta = -0.1;
                navResultWater.setText(String.valueOf(Math.round(Float.parseFloat(waterText.getText().toString()) - 57.0F) * 10 / 10.0));
            }
        }

        // From 30, the healthy water range is above 52.3 up to 55.6.
        if (age > 29) {
            if (Float.parseFloat(waterText.getText().toString()) <= 52.3) {
                // Low
                waterMainText.setText("Low");
                waterMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                waterCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                waterDelta = 0.1;
                navResultWater.setText(String.valueOf(Math.round(Float.parseFloat(waterText.getText().toString()) - 52.3) * 10 / 10.0));
            }
            if (Float.parseFloat(waterText.getText().toString()) > 52.3 && Float.parseFloat(waterText.getText().toString()) <= 55.6) {
                // Healthy
                waterMainText.setText("Healthy");
                waterMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                waterCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                waterDelta = 0.0;
                navResultWater.setText("0");
            }
            if (Float.parseFloat(waterText.getText().toString()) > 55.6) {
                // High
                waterMainText.setText("High");
                waterMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                waterCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                waterDelta = -0.1;
                navResultWater.setText(String.valueOf(Math.round(Float.parseFloat(waterText.getText().toString()) - 55.6) * 10 / 10.0));
            }
        }

        // 칼슘 (남)-----------------------------------------------------------------------
        if (age <= 53) {
            // The bone grade is written to muscleDelta, and the muscle grade below is written to
            // boneDelta. calculateBodyAge uses only the sum of all six deltas. Up to 53, healthy
            // bone is above 2.2 up to 2.6.
            if (Float.parseFloat(boneText.getText().toString()) <= 2.2) {
                // Low
                boneMainText.setText("Low");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                muscleDelta = 0.1;
                navResultBone.setText(String.valueOf(Math.round(Float.parseFloat(boneText.getText().toString()) - 2.2) * 10 / 10.0));
            }
            if (Float.parseFloat(boneText.getText().toString()) > 2.2 && Float.parseFloat(boneText.getText().toString()) <= 2.6) {
                // Healthy
                boneMainText.setText("Healthy");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                muscleDelta = 0.0;
                navResultBone.setText("0");
            }
            if (Float.parseFloat(boneText.getText().toString()) > 2.6) {
                // High
                boneMainText.setText("High");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                muscleDelta = -0.1;
                navResultBone.setText(String.valueOf(Math.round(Float.parseFloat(boneText.getText().toString()) - 2.6) * 10 / 10.0));
            }
        }

        // Ages 54 to 74 use cut points 2.5 and 3.1.
        if (age > 53 && age <= 74) {
            if (Float.parseFloat(boneText.getText().toString()) <= 2.5) {
                // Low
                boneMainText.setText("Low");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                muscleDelta = 0.1;
                navResultBone.setText(String.valueOf(Math.round(Float.parseFloat(boneText.getText().toString()) - 2.5) * 10 / 10.0));
            }
            if (Float.parseFloat(boneText.getText().toString()) > 2.5 && Float.parseFloat(boneText.getText().toString()) <= 3.1) {
                // Healthy
                boneMainText.setText("Healthy");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                muscleDelta = 0.0;
                navResultBone.setText("0");
            }
            if (Float.parseFloat(boneText.getText().toString()) > 3.1) {
                // High
                boneMainText.setText("High");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                muscleDelta = -0.1;
                navResultBone.setText(String.valueOf(Math.round(Float.parseFloat(boneText.getText().toString()) - 3.1) * 10 / 10.0));
            }
        }

        // Over 74, the cut points are 2.8 and 3.4. Whole-unit rounding hides small gaps: a reading
        // of 2.5 is Low, but round(2.5 - 2.8) = round(-0.3) = 0, so the distance shows "0.0".
        if (age > 74) {
            if (Float.parseFloat(boneText.getText().toString()) <= 2.8) {
                // Low
                boneMainText.setText("Low");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                muscleDelta = 0.1;
                navResultBone.setText(String.valueOf(Math.round(Float.parseFloat(boneText.getText().toString()) - 2.8) * 10 / 10.0));
            }
            if (Float.parseFloat(boneText.getText().toString()) > 2.8 && Float.parseFloat(boneText.getText().toString()) <= 3.4) {
                // Healthy
                boneMainText.setText("Healthy");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                navResultBone.setText("0");
                muscleDelta = 0.0;
            }
            if (Float.parseFloat(boneText.getText().toString()) > 3.4) {
                // High
                boneMainText.setText("High");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                muscleDelta = -0.1;
                navResultBone.setText(String.valueOf(Math.round(Float.parseFloat(boneText.getText().toString()) - 3.4) * 10 / 10.0));
            }
        }

        // 근육량 (남)-----------------------------------------------------------------------
        if (Float.parseFloat(muscleText.getText().toString()) <= 31) {
            // Low
            muscleMainText.setText("Low");
            // Male muscle bands do not depend on age. Healthy is above 31 up to 38, and 28 gives
            // round(-3) = -3, shown as "-3.0", which turns on the muscle advice.
            muscleMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
            muscleCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
            boneDelta = 0.1;
            navResultMuscle.setText(String.valueOf(Math.round(Float.parseFloat(muscleText.getText().toString()) - 31.0F) * 10 / 10.0));
        }
        if (Float.parseFloat(muscleText.getText().toString()) > 31 && Float.parseFloat(muscleText.getText().toString()) <= 38) {
            // Healthy
            muscleMainText.setText("Healthy");
            muscleMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
            muscleCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
            boneDelta = 0.0;
            navResultMuscle.setText("0");
        }
        if (Float.parseFloat(muscleText.getText().toString()) > 38) {
            // High
            muscleMainText.setText("High");
            muscleMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
            muscleCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
            boneDelta = -0.1;
            navResultMuscle.setText(String.valueOf(Math.round(Float.parseFloat(muscleText.getText().toString()) - 38.0F) * 10 / 10.0));
        }

    }

    /**
     * Has the same structure, colors and delta values as calculateMaleResults, but with female cut
     * points. The weight bands reuse the same idealWeight fractions, 0.875, 1.05 and 1.2.
     */
    void calculateFemaleResults() {
        // 체중 (여)-----------------------------------------------------------------------여
        weightValue = Float.parseFloat(weightText.getText().toString());
        // Low
        if (weightValue <= (idealWeight * 0.875)) {
            weightMainText.setText("Low");
            weightMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
            weightCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
            weightDelta = -0.2;
            navResultWeight.setText(String.valueOf(Math.round(weightValue - (idealWeight * 0.875)) * 10 / 10.0));
        }
        // Healthy
        if ((weightValue > (idealWeight * 0.875)) && (weightValue <= (idealWeight * 1.05))) {
            weightMainText.setText("Healthy");
            weightMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
            weightCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
            weightDelta = -0.1;
            navResultWeight.setText("0");
        }
        // High
        if ((weightValue > (idealWeight * 1.05)) && (weightValue <= (idealWeight * 1.2))) {
            weightMainText.setText("High");
            weightMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
            weightCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
            weightDelta = 0.1;
            navResultWeight.setText(String.valueOf(Math.round(weightValue - (idealWeight * 1.05)) * 10 / 10.0));
        }
        // Obesity
        if ((weightValue > (idealWeight * 1.2))) {
            weightMainText.setText("Obesity");
            weightMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_red));
            weightCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlered));
            weightDelta = 0.2;
            navResultWeight.setText(String.valueOf(Math.round(weightValue - (idealWeight * 1.05)) * 10 / 10.0));
        }
        // 체지방 (여)-----------------------------------------------------------------------
        // ~38
        if (age <= 38) {
            // Female body-fat cut points are 21/35/40 up to 38, 23/37/41 up to 58, and 23/37/42
            // after that. "very High" is measured from 35 or 37, so fat 43 at age 60 gives
            // round(6) = 6, shown as "6.0".
            if (Float.parseFloat(fatText.getText().toString()) <= 21) {
                // Low
                bodyFat1MainText.setText("Low");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                bodyFat1Delta = -0.2;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 21.0F) * 10 / 10.0));
            }
            if ((Float.parseFloat(fatText.getText().toString()) > 21) && (Float.parseFloat(fatText.getText().toString()) <= 35)) {
                // Healthy
                bodyFat1MainText.setText("Healthy");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                bodyFat1Delta = -0.1;
                navResultBodyFat1.setText("0");
            }
            if ((Float.parseFloat(fatText.getText().toString()) > 35) && (Float.parseFloat(fatText.getText().toString()) <= 40)) {
                // High
                bodyFat1MainText.setText("High");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                bodyFat1Delta = 0.1;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 35) * 10 / 10.0));
            }
            if (Float.parseFloat(fatText.getText().toString()) > 40) {
                // very High
                bodyFat1MainText.setText("very High");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_red));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlered));
                bodyFat1Delta = 0.2;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 35) * 10 / 10.0));
            }
        }

        // 39~58
        if (age > 38 && age <= 58) {
            // From 39 to 58, the female cut points are 23, 37 and 41.
            if (Float.parseFloat(fatText.getText().toString()) <= 23) {
                // Low
                bodyFat1MainText.setText("Low");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                bodyFat1Delta = -0.2;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 23) * 10 / 10.0));
            }
            if (Float.parseFloat(fatText.getText().toString()) > 23 && Float.parseFloat(fatText.getText().toString()) <= 37) {
                // Healthy
                bodyFat1MainText.setText("Healthy");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                bodyFat1Delta = -0.1;
                navResultBodyFat1.setText("0");
            }
            if (Float.parseFloat(fatText.getText().toString()) > 37 && (Float.parseFloat(fatText.getText().toString()) <= 41)) {
                // High
                bodyFat1MainText.setText("High");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                bodyFat1Delta = 0.1;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 37) * 10 / 10.0));
            }
            if (Float.parseFloat(fatText.getText().toString()) > 41) {
                // very High
                bodyFat1MainText.setText("very High");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_red));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlered));
                bodyFat1Delta = 0.2;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 37) * 10 / 10.0));
            }
        }

        // 59~
        if (age > 58) {
            // From 59, the Low and Healthy bounds stay at 23 and 37, and only the very-High bound
            // moves to 42.
            if (Float.parseFloat(fatText.getText().toString()) <= 23) {
                // Low
                bodyFat1MainText.setText("Low");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                bodyFat1Delta = -0.2;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 23) * 10 / 10.0));
            }
            if (Float.parseFloat(fatText.getText().toString()) > 23 && Float.parseFloat(fatText.getText().toString()) <= 37) {
                // Healthy
                bodyFat1MainText.setText("Healthy");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                bodyFat1Delta = -0.1;
                navResultBodyFat1.setText("0");
            }
            if (Float.parseFloat(fatText.getText().toString()) > 37 && Float.parseFloat(fatText.getText().toString()) <= 42) {
                // High
                bodyFat1MainText.setText("High");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                bodyFat1Delta = 0.1;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 37) * 10 / 10.0));
            }
            if (Float.parseFloat(fatText.getText().toString()) > 42) {
                // very High
                bodyFat1MainText.setText("very High");
                bodyFat1MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_red));
                bodyFat1CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlered));
                bodyFat1Delta = 0.2;
                navResultBodyFat1.setText(String.valueOf(Math.round(Float.parseFloat(fatText.getText().toString()) - 37) * 10 / 10.0));

            }
        }

        // 내장지방 (여)-----------------------------------------------------------------------
        if (Float.parseFloat(visceralFatText.getText().toString()) <= 1) {
            // Low
            bodyFat2MainText.setText("Low");
            bodyFat2MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
            bodyFat2CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
            bodyFat2Delta = -0.2;
            navResultBodyFat2.setText(String.valueOf(Math.round(Float.parseFloat(visceralFatText.getText().toString()) - 1.0F) * 10 / 10.0));
        }
        if (Float.parseFloat(visceralFatText.getText().toString()) > 1 && Float.parseFloat(visceralFatText.getText().toString()) <= 9) {
            // Healthy
            bodyFat2MainText.setText("Healthy");
            bodyFat2MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
            bodyFat2CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
            bodyFat2Delta = -0.1;
            navResultBodyFat2.setText("0");
        }
        if (Float.parseFloat(visceralFatText.getText().toString()) > 9 && Float.parseFloat(visceralFatText.getText().toString()) <= 14) {
            // High
            bodyFat2MainText.setText("High");
            bodyFat2MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
            bodyFat2CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
            bodyFat2Delta = 0.1;
            navResultBodyFat2.setText(String.valueOf(Math.round(Float.parseFloat(visceralFatText.getText().toString()) - 9.0F) * 10 / 10.0));
        }
        if (Float.parseFloat(visceralFatText.getText().toString()) > 14) {
            // very High
            bodyFat2MainText.setText("very High");
            bodyFat2MainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_red));
            bodyFat2CircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlered));
            bodyFat2Delta = 0.2;
            navResultBodyFat2.setText(String.valueOf(Math.round(Float.parseFloat(visceralFatText.getText().toString()) - 9.0F) * 10 / 10.0));
        }

        // 체수분 (여)-----------------------------------------------------------------------
        if (age <= 38) {
            // Female healthy water is above 49.5 up to 52.9 through age 38.
            if (Float.parseFloat(waterText.getText().toString()) <= 49.5) {
                // Low
                waterMainText.setText("Low");
                waterMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                waterCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                waterDelta = 0.1;
                navResultWater.setText(String.valueOf(Math.round(Float.parseFloat(waterText.getText().toString()) - 49.5) * 10 / 10.0));
            }
            if (Float.parseFloat(waterText.getText().toString()) > 49.5 && Float.parseFloat(waterText.getText().toString()) <= 52.9) {
                // Healthy
                waterMainText.setText("Healthy");
                waterMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                waterCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                waterDelta = 0.0;
                navResultWater.setText("0");
            }
            if (Float.parseFloat(waterText.getText().toString()) > 52.9) {
                // High
                waterMainText.setText("High");
                waterMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                waterCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                waterDelta = -0.1;
                navResultWater.setText(String.valueOf(Math.round(Float.parseFloat(waterText.getText().toString()) - 52.9) * 10 / 10.0));
            }
        }

        // After 38, female healthy water is above 48.1 up to 51.5. A reading of 47 gives Low with
        // round(-1.1) = -1, so the water hint asks for more intake.
        if (age > 38) {
            if (Float.parseFloat(waterText.getText().toString()) <= 48.1) {
                // Low
                waterMainText.setText("Low");
                waterMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                waterCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                waterDelta = 0.1;
                navResultWater.setText(String.valueOf(Math.round(Float.parseFloat(waterText.getText().toString()) - 48.1) * 10 / 10.0));
            }
            if (Float.parseFloat(waterText.getText().toString()) > 48.1 && Float.parseFloat(waterText.getText().toString()) <= 51.5) {
                // Healthy
                waterMainText.setText("Healthy");
                waterMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                waterCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                waterDelta = 0.0;
                navResultWater.setText("0");
            }
            if (Float.parseFloat(waterText.getText().toString()) > 51.5) {
                // High
                waterMainText.setText("High");
                waterMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                waterCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                waterDelta = -0.1;
                navResultWater.setText(String.valueOf(Math.round(Float.parseFloat(waterText.getText().toString()) - 51.5) * 10 / 10.0));
            }
        }

        // 칼슘 (여)-----------------------------------------------------------------------
        if (age <= 38) {
            // Female healthy bone is above 1.5 up to 1.9 through age 38. As in the male code, the
            // bone grade is written to muscleDelta.
            if (Float.parseFloat(boneText.getText().toString()) <= 1.5) {
                // Low
                boneMainText.setText("Low");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                muscleDelta = 0.1;
                navResultBone.setText(String.valueOf(Math.round(Float.parseFloat(boneText.getText().toString()) - 1.5) * 10 / 10.0));
            }
            if (Float.parseFloat(boneText.getText().toString()) > 1.5 && Float.parseFloat(boneText.getText().toString()) <= 1.9) {
                // Healthy
                boneMainText.setText("Healthy");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                muscleDelta = 0.0;
                navResultBone.setText("0");
            }
            if (Float.parseFloat(boneText.getText().toString()) > 1.9) {
                // High
                boneMainText.setText("High");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                muscleDelta = -0.1;
                navResultBone.setText(String.valueOf(Math.round(Float.parseFloat(boneText.getText().toString()) - 1.9) * 10 / 10.0));
            }
        }

        // For ages 39 to 59, healthy bone is above 1.9 up to 2.3, so a reading of 2.0 is Healthy
        // and writes "0".
        if (age > 38 && age <= 59) {
            if (Float.parseFloat(boneText.getText().toString()) <= 1.9) {
                // Low
                boneMainText.setText("Low");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                muscleDelta = 0.1;
                navResultBone.setText(String.valueOf(Math.round(Float.parseFloat(boneText.getText().toString()) - 1.9) * 10 / 10.0));
            }
            if (Float.parseFloat(boneText.getText().toString()) > 1.9 && Float.parseFloat(boneText.getText().toString()) <= 2.3) {
                // Healthy
                boneMainText.setText("Healthy");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                muscleDelta = 0.0;
                navResultBone.setText("0");
            }
            if (Float.parseFloat(boneText.getText().toString()) > 2.3) {
                // High
                boneMainText.setText("High");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                muscleDelta = -0.1;
                navResultBone.setText(String.valueOf(Math.round(Float.parseFloat(boneText.getText().toString()) - 2.3) * 10 / 10.0));
            }
        }

        // From 60, the female bone cut points of 2.2 and 2.6 are the same as the male ones up to
        // 53.
        if (age > 59) {
            if (Float.parseFloat(boneText.getText().toString()) <= 2.2) {
                // Low
                boneMainText.setText("Low");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
                muscleDelta = 0.1;
                navResultBone.setText(String.valueOf(Math.round(Float.parseFloat(boneText.getText().toString()) - 2.2) * 10 / 10.0));
            }
            if (Float.parseFloat(boneText.getText().toString()) > 2.2 && Float.parseFloat(boneText.getText().toString()) <= 2.6) {
                // Healthy
                boneMainText.setText("Healthy");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
                muscleDelta = 0.0;
                navResultBone.setText("0");
            }
            if (Float.parseFloat(boneText.getText().toString()) > 2.6) {
                // High
                boneMainText.setText("High");
                boneMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
                boneCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
                muscleDelta = -0.1;
                navResultBone.setText(String.valueOf(Math.round(Float.parseFloat(boneText.getText().toString()) - 2.6) * 10 / 10.0));
            }
        }

        // 근육량 (여)-----------------------------------------------------------------------
        if (Float.parseFloat(muscleText.getText().toString()) <= 25) {
            // Low
            muscleMainText.setText("Low");
            // Female muscle is Healthy above 25 up to 29, with no age split.
            muscleMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_yello));
            muscleCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleyellow));
            boneDelta = 0.1;
            navResultMuscle.setText(String.valueOf(Math.round(Float.parseFloat(muscleText.getText().toString()) - 25.0F) * 10 / 10.0));
        }
        if (Float.parseFloat(muscleText.getText().toString()) > 25 && Float.parseFloat(muscleText.getText().toString()) <= 29) {
            // Healthy
            muscleMainText.setText("Healthy");
            muscleMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_green));
            muscleCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circlegreen));
            boneDelta = 0.0;
            navResultMuscle.setText("0");
        }
        // A muscle reading of 32 gives High with round(3) = 3, shown as "3.0". A positive muscle
        // distance counts as good in the advice.
        if (Float.parseFloat(muscleText.getText().toString()) > 29) {
            // High
            muscleMainText.setText("High");
            muscleMainLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottm_blue));
            muscleCircleImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.resultbottom_circleblue));
            boneDelta = -0.1;
            navResultMuscle.setText(String.valueOf(Math.round(Float.parseFloat(muscleText.getText().toString()) - 29.0F) * 10 / 10.0));
        }
    }

    /**
     * Posts an UpdateRunnable to the main-thread handler created in onCreate. It can be called
     * from other threads, but not before onCreate has run, because the handler is null until then.
     */
    void postUpdate() {
        UpdateRunnable updateRunnable = new UpdateRunnable(this);
        handler.post(updateRunnable);
    }

    /**
     * Re-reads the newest measurement and goal from the database, then reruns grading and the
     * drawer advice. If the bodyfat table is empty, the TextViews keep their current text. If the
     * goal table is empty, purposeKg keeps its previous value, and a null purposeKg makes the gap
     * parsing throw.
     */
    public void loadLatestRecords() {
        bodyFatCursor = BodyFatDatabase.query("bodyfat", null, null, null, null);
        purposeCursor = BodyFatDatabase.query("first2",null,null,null,null);
        // moveToLast returns false on an empty cursor, so the getCount test below guards the
        // reads.
        bodyFatCursor.moveToLast();

        // Only the last row is read. getColumnIndex returns -1 for a name the table lacks, and
        // reading at that index fails.
        if (bodyFatCursor.getCount() > 0) {
            weightText.setText(bodyFatCursor.getString(bodyFatCursor.getColumnIndex("weight")));
            fatText.setText(bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat")));
            waterText.setText(bodyFatCursor.getString(bodyFatCursor.getColumnIndex("water")));
            muscleText.setText(bodyFatCursor.getString(bodyFatCursor.getColumnIndex("muscle")));
            bmrText.setText(bodyFatCursor.getString(bodyFatCursor.getColumnIndex("BMR")));
            visceralFatText.setText(bodyFatCursor.getString(bodyFatCursor.getColumnIndex("visceralfat")));
            boneText.setText(bodyFatCursor.getString(bodyFatCursor.getColumnIndex("bone")));
        }

        purposeCursor.moveToLast();
        // Only the newest goal row counts; earlier rows are ignored.
        if (purposeCursor.getCount()>0){
            purposeKg = purposeCursor.getString(purposeCursor.getColumnIndex("purposekg"));
            tallText = purposeCursor.getString(purposeCursor.getColumnIndex("tall"));
            // Height minus 100, times 0.9, so 170 gives 63.0, stored in targetWeight. The graders
            // called below read idealWeight from onCreate.
            targetWeight = (float) ((Float.parseFloat(tallText)-100.0F)*0.9);
        }

        // navMinusPurpose first gets gapKgText's previous text and is then replaced two lines
        // below by the bare number. gapKgText gets the new difference with "kg" appended.
        navWeight.setText(weightText.getText().toString());
        navMinusPurpose.setText(gapKgText.getText().toString());
        gapKgText.setText(String.valueOf((Math.round((Float.parseFloat(weightText.getText().toString()) - Float.parseFloat(purposeKg)) * 100.0) / 100.0) + "kg"));
        navWeight.setText(weightText.getText().toString());
        navMinusPurpose.setText(String.valueOf(Math.round(((Float.parseFloat(weightText.getText().toString()) - Float.parseFloat(purposeKg)) * 100.0)) / 100.0));
        navBmrText.setText(bmrText.getText().toString());

        // Grades the freshly loaded text first, because the advice checks after it parse the
        // navResult views that this call writes.
        calculateBodyAge();
        // These advice blocks repeat those in updateResultViews with identical texts and
        // thresholds.
        if (Float.parseFloat(navResultWeight.getText().toString()) > 0) {
            slideWeight.setText("Focus on control");
        }
        if (Float.parseFloat(navResultBodyFat1.getText().toString()) > 0) {
            slideBodyFat1.setText("Need exercise");
            bodyFat1Use.setText("Reduce your weight");
        }
        if (Float.parseFloat(navResultBodyFat2.getText().toString()) > 0) {
            slideBodyFat2.setText("Need to diet ");
            bodyFat2Use.setText("Cut on overeating");
        }
        if (Float.parseFloat(navResultWater.getText().toString()) < 0) {
            slideWater.setText("Increase water intake");
            waterUse.setText("Increase water intake");
        }
        if (Float.parseFloat(navResultMuscle.getText().toString()) < 0) {
            slideMuscle.setText("Make an effort");
            muscleUse.setText("Steady exercise");
        }
        if (Float.parseFloat(navResultBone.getText().toString()) < 0) {
            slideBone.setText("Calcium supplements");
            boneUse.setText("Increase worth meal");
        }

        if ((Float.parseFloat(navResultWeight.getText().toString()) <= 0) && (Float.parseFloat(navResultWeight.getText().toString()) > -7)) {
            slideWeight.setText("Very Good");
        }
        // 가벼울 때
        if (Float.parseFloat(navResultWeight.getText().toString()) <= -7) {
            slideWeight.setText("Focus on control");
        }
        if (Float.parseFloat(navResultBodyFat1.getText().toString()) <= 0) {
            slideBodyFat1.setText("Very Good");
            bodyFat1Use.setVisibility(View.GONE);
        }
        if (Float.parseFloat(navResultBodyFat2.getText().toString()) <= 0) {
            slideBodyFat2.setText("Very Good");
            bodyFat2Use.setVisibility(View.GONE);
        }
        if (Float.parseFloat(navResultWater.getText().toString()) >= 0) {
            slideWater.setText("Very Good");
            waterUse.setVisibility(View.GONE);
        }
        if (Float.parseFloat(navResultMuscle.getText().toString()) >= 0) {
            slideMuscle.setText("Very Good");
            muscleUse.setVisibility(View.GONE);
        }
        if (Float.parseFloat(navResultBone.getText().toString()) >= 0) {
            slideBone.setText("Very Good");
            boneUse.setVisibility(View.GONE);
        }
    }

    /**
     * Back closes an open drawer first. Only when the drawer is already closed does it leave the
     * activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters here. Views must be looked up before the first grading, and the profile, goal
     * and measurement rows must be read before calculateBodyAge, which needs sex, age, idealWeight
     * and numeric text in every measurement view. Several listeners, a timer task and a thread
     * receive this activity before its later fields are set.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activityslide);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar must follow setContentView, since the toolbar comes from the
        // inflated layout.
        setSupportActionBar(toolbar);
        handler = new Handler();

        dbHelper = new BodyFatDatabase(this);
        // The namebirthday result is not kept. The profile comes from "first", the goal from
        // "first2" and the readings from "bodyfat".
        BodyFatDatabase.query("namebirthday",null,null,null,null);
        Cursor profileCursor = BodyFatDatabase.query("first",null,null,null,null);
        Cursor measureCursor = BodyFatDatabase.query("bodyfat",null,null,null,null);
        Cursor goalCursor = BodyFatDatabase.query("first2",null,null,null,null);

        animGirlImage = (ImageView) findViewById(R.id.animgirl);
        bodyFatAnalImage = (ImageView) findViewById(R.id.bodyfatanal1);
        mainLinear = (LinearLayout) findViewById(R.id.mainlinear);
        trashImage = (ImageView) findViewById(R.id.trashimage);
        healthImage = (ImageView) findViewById(R.id.zhealth_bt);

        bodyAgeText = (TextView) findViewById(R.id.bodyage_text);
        // The analysis image and the middle layout start invisible.
        bodyFatAnalImage.setVisibility(View.INVISIBLE);

        mainLinear.setVisibility(View.INVISIBLE);
        goalCursor.moveToLast();
        if (goalCursor.getCount() > 0) {
        }

        // timerCounter is still 0 on a fresh activity, so the task is scheduled: it runs at once,
        // then every 250 ms on the Timer's own thread rather than the UI thread.
        if (timerCounter[0] <= 10) {
            pollTask = new ElapsedTimerTask(this);
            new Timer().schedule(pollTask, 0, 250);
        }

        // Published before the rest of the setup, so code that reaches instance now may find views
        // and fields that are still null.
        instance = this;
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle keeps the toolbar icon in step with the drawer's state, and syncState sets
        // its initial look.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The header view holds the drawer's profile, summary and advice views, so those views are
        // looked up on it rather than on the activity.
        View headerView = navigationView.getHeaderView(0);

        pencilImage = (ImageView) headerView.findViewById(R.id.slide_pencil);
        slideHumanImage = (ImageView) headerView.findViewById(R.id.slide_human);
        navName = (TextView) headerView.findViewById(R.id.name);
        navAge = (TextView) headerView.findViewById(R.id.old);

        navBodyAge = (TextView) headerView.findViewById(R.id.nav_bodyage);
        navBmrText = (TextView) headerView.findViewById(R.id.nav_BMRtext);
        navWeight = (TextView) headerView.findViewById(R.id.nav_weighttext);
        navMinusPurpose = (TextView) headerView.findViewById(R.id.nav_minuspurposeweight);
        navResultWeight = (TextView) headerView.findViewById(R.id.nav_resultweight);
        navResultBodyFat1 = (TextView) headerView.findViewById(R.id.nav_resultbodyfat1);
        navResultBodyFat2 = (TextView) headerView.findViewById(R.id.nav_resultbodyfat2);
        navResultWater = (TextView) headerView.findViewById(R.id.nav_resultwater);
        navResultMuscle = (TextView) headerView.findViewById(R.id.nav_resultmuscle);
        navResultBone = (TextView) headerView.findViewById(R.id.nav_resultbone);

        // Copies the body age before any grading has run in this method, so the drawer gets
        // whatever bodyAgeText holds at this point, not the computed age.
        navBodyAge.setText(bodyAgeText.getText().toString());
        slideWeight = (TextView) headerView.findViewById(R.id.slide_weight);
        slideBodyFat1 = (TextView) headerView.findViewById(R.id.slide_bodyfat1);
        slideBodyFat2 = (TextView) headerView.findViewById(R.id.slide_bodyfat2);
        slideWater = (TextView) headerView.findViewById(R.id.slide_water);
        slideMuscle = (TextView) headerView.findViewById(R.id.slide_muscle);
        slideBone = (TextView) headerView.findViewById(R.id.slide_bone);

        bodyFat2Use = (TextView) headerView.findViewById(R.id.bodyfat2_use);
        bodyFat1Use = (TextView) headerView.findViewById(R.id.bodyfat1_use);
        waterUse = (TextView) headerView.findViewById(R.id.water_use);
        muscleUse = (TextView) headerView.findViewById(R.id.muscle_use);
        boneUse = (TextView) headerView.findViewById(R.id.bone_use);

        slideBone = (TextView) headerView.findViewById(R.id.slide_bone);

        healthImage.setOnClickListener(new StartMeasureClickListener(this));

        // With no profile row, sex and the birth fields stay null, and the birth date is not set
        // below.
        profileCursor.moveToLast();
        // Only the newest profile row is read. sex also chooses the face image in the drawer.
        if (profileCursor.getCount() > 0) {
            userName = profileCursor.getString(profileCursor.getColumnIndex("name"));
            birthYear = profileCursor.getString(profileCursor.getColumnIndex("birthyear"));
            birthMonth = profileCursor.getString(profileCursor.getColumnIndex("birthmonth"));
            birthDate = profileCursor.getString(profileCursor.getColumnIndex("birthdate"));
            sex = profileCursor.getString(profileCursor.getColumnIndex("sex"));
            if(sex.equals("1")){
                slideHumanImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.menface));
            }
            if(sex.equals("2")){
                slideHumanImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.womenface));
            }
        }

        pencilImage.setOnClickListener(new IntroLaunchClickListener(this));

        // Integer.parseInt throws on a null or non-numeric birth field. The month is stored minus
        // one because Calendar.MONTH counts from 0.
        if (profileCursor.getCount() > 0) {
            birthCalendar.set(Calendar.YEAR, Integer.parseInt(birthYear));
            birthCalendar.set(Calendar.MONTH, Integer.parseInt(birthMonth) - 1);
            birthCalendar.set(Calendar.DATE, Integer.parseInt(birthDate));
        }
        // Year difference, reduced by one below when this year's birthday has not come yet. A
        // birth month index of 7 against a current index of 4 reduces it, and so does the same
        // month with a later day.
        age = today.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR);

        if (birthCalendar.get(Calendar.MONTH) > today.get(Calendar.MONTH) ||
                (birthCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && birthCalendar.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH))) {
            age--; // 올해 생일이 아직 지나지 않았으면 나이 --
        }
        // With no profile row, userName is null and age is 0, which puts grading in the youngest
        // bands.
        navName.setText(userName);
        navAge.setText(String.valueOf(age) + " Old");

        // The App Indexing client is built here, connected in onStart and disconnected in onStop.
        googleApiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        button1 = (Button) findViewById(R.id.button1);
        pairButton = (Button) findViewById(R.id.pairbt);
        saveButton = (Button) findViewById(R.id.savebt);
        pairButton.setOnClickListener(new DeviceScanClickListener(this));
        trashImage.setOnTouchListener(new DeleteDataTouchListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        // FirstClickListener receives goalCursor. performClick runs its onClick synchronously
        // right here, before weightText and the other measurement views below have been looked up.
        button1.setOnClickListener(new FirstClickListener(this, goalCursor));
        button1.performClick();
        // getStringExtra returns null for a missing extra, so deviceName, deviceAddress and
        // saveFlag can all be null.
        final Intent intent = getIntent();
        deviceName = intent.getStringExtra("DEVICE_NAME");
        deviceAddress = intent.getStringExtra("DEVICE_ADDRESS");
        saveFlag = intent.getStringExtra("checksave");

        // ConnectRunnable runs on its own thread, concurrently with the rest of onCreate.
        new Thread(new ConnectRunnable(this)).start();

        ((TextView) findViewById(R.id.device_address)).setText(deviceAddress);
        // servicesList gets the child listener built at field initialization. showServices sets
        // its adapter later.
        servicesList = (ExpandableListView) findViewById(R.id.gatt_services_list);
        servicesList.setOnChildClickListener(childClickListener);
        connectionStateText = (TextView) findViewById(R.id.connection_state);
        // The seven measurement views. The graders and gap calculations parse their text, so each
        // must hold a number before calculateBodyAge runs below.
        weightText = (TextView) findViewById(R.id.weight_value);
        fatText = (TextView) findViewById(R.id.fat_value);
        waterText = (TextView) findViewById(R.id.water_value);
        muscleText = (TextView) findViewById(R.id.muscle_value);
        bmrText = (TextView) findViewById(R.id.BMR_value);
        visceralFatText = (TextView) findViewById(R.id.visifat_value);
        boneText = (TextView) findViewById(R.id.bone_value);

        weightMainText = (TextView) findViewById(R.id.weight_maintext);
        bodyFat1MainText = (TextView) findViewById(R.id.bodyfat1_maintext);
        bodyFat2MainText = (TextView) findViewById(R.id.bodyfat2_maintext);
        waterMainText = (TextView) findViewById(R.id.water_maintext);
        muscleMainText = (TextView) findViewById(R.id.muscle_maintext);
        boneMainText = (TextView) findViewById(R.id.bone_maintext);

        // Colored background containers and circle images that the graders restyle for each
        // verdict.
        weightMainLinear = (LinearLayout) findViewById(R.id.weight_mainLinear);
        bodyFat1MainLinear = (LinearLayout) findViewById(R.id.bodyfat1_mainLinear);
        bodyFat2MainLinear = (LinearLayout) findViewById(R.id.bodyfat2_mainLinear);
        waterMainLinear = (LinearLayout) findViewById(R.id.water_mainLinear);
        muscleMainLinear = (LinearLayout) findViewById(R.id.muscle_mainLinear);
        boneMainLinear = (LinearLayout) findViewById(R.id.bone_mainLinear);
        weightCircleImage = (ImageView) findViewById(R.id.weight_imgcircle);
        bodyFat1CircleImage = (ImageView) findViewById(R.id.bodyfat1_imgcircle);
        bodyFat2CircleImage = (ImageView) findViewById(R.id.bodyfat2_imgcircle);
        muscleCircleImage = (ImageView) findViewById(R.id.muscle_imgcircle);
        boneCircleImage = (ImageView) findViewById(R.id.bone_imgcircle);
        waterCircleImage = (ImageView) findViewById(R.id.water_imgcircle);
        // gapKgText must be bound before the gap is written below.
        gapKgText = (TextView) findViewById(R.id.gapkg_txt);

        // BIND_AUTO_CREATE starts the service if needed. serviceConnection's callbacks arrive
        // later on the main thread, and onDestroy unbinds.
        Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
        bindService(gattServiceIntent, serviceConnection, BIND_AUTO_CREATE);

        // The last bodyfat row fills the seven measurement views. Without such a row, the views
        // keep their current text, which the grading below must still be able to parse.
        measureCursor.moveToLast();

        if (measureCursor.getCount() > 0) {
            weightText.setText(measureCursor.getString(measureCursor.getColumnIndex("weight")));
            fatText.setText(measureCursor.getString(measureCursor.getColumnIndex("fat")));
            waterText.setText(measureCursor.getString(measureCursor.getColumnIndex("water")));
            muscleText.setText(measureCursor.getString(measureCursor.getColumnIndex("muscle")));
            bmrText.setText(measureCursor.getString(measureCursor.getColumnIndex("BMR")));
            visceralFatText.setText(measureCursor.getString(measureCursor.getColumnIndex("visceralfat")));
            boneText.setText(measureCursor.getString(measureCursor.getColumnIndex("bone")));
        }


        goalCursor.moveToLast();
        // idealWeight is set only here. With no goal row, it stays 0 and purposeKg stays null.
        if (goalCursor.getCount()>0){
            purposeKg = goalCursor.getString(goalCursor.getColumnIndex("purposekg"));
            tallText = goalCursor.getString(goalCursor.getColumnIndex("tall"));
            // (tall - 100) * 0.9, so a height of 165 gives 65 * 0.9 = 58.5.
            idealWeight = (float) ((Float.parseFloat(tallText)-100.0F)*0.9);
        }

        // The same drawer and gap updates as in loadLatestRecords, run now that the views and
        // purposeKg are set.
        navWeight.setText(weightText.getText().toString());
        navMinusPurpose.setText(gapKgText.getText().toString());
        gapKgText.setText(String.valueOf((Math.round((Float.parseFloat(weightText.getText().toString()) - Float.parseFloat(purposeKg)) * 100.0) / 100.0) + "kg"));
        navWeight.setText(weightText.getText().toString());
        navMinusPurpose.setText(String.valueOf(Math.round(((Float.parseFloat(weightText.getText().toString()) - Float.parseFloat(purposeKg)) * 100.0)) / 100.0));
        navBmrText.setText(bmrText.getText().toString());

        // First grading; it needs sex, age and idealWeight from above. If sex is neither "1" nor
        // "2", the verdict views keep their state and all deltas stay 0, so body age equals age.
        calculateBodyAge();

        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // All three calendars start at the current instant. monCalendar is moved to a weekday,
        // nowCalendar is rebuilt to the minute, and alarmCalendar is set to noon on monCalendar's
        // date.
        monCalendar = Calendar.getInstance();
        nowCalendar = Calendar.getInstance();
        alarmCalendar = Calendar.getInstance();

        // 이번 주 토요일(DAY_OF_WEEK 7) 12시를 알람 시각으로 잡는다.
        monCalendar.set(Calendar.DAY_OF_WEEK, 7);
        // set(DAY_OF_WEEK, 7) stays within the current week as the locale's first day of week
        // defines it, so the date can lie before today. On a Sunday with a Monday-first week, it
        // is the previous day.
        mill = monCalendar.getTimeInMillis();
        int year = monCalendar.get(Calendar.YEAR);
        int month = monCalendar.get(Calendar.MONTH) + 1;
        int day = monCalendar.get(Calendar.DATE);

        int nowYear = nowCalendar.get(Calendar.YEAR);
        int nowMonth = nowCalendar.get(Calendar.MONTH) + 1;
        int nowDay = nowCalendar.get(Calendar.DATE);
        int nowHourOfDay = nowCalendar.get(Calendar.HOUR_OF_DAY);
        int nowMinute = nowCalendar.get(Calendar.MINUTE);

        // set(year, month, day, hour, minute) leaves seconds and milliseconds untouched.
        // nowCalendar therefore keeps the current instant, and alarmCalendar becomes noon plus the
        // current seconds.
        nowCalendar.set(nowYear, nowMonth - 1, nowDay, nowHourOfDay, nowMinute);
        alarmCalendar.set(year, month - 1, day, 12, 00);
        nowMillis = nowCalendar.getTimeInMillis();
        alarmMillis = alarmCalendar.getTimeInMillis();
        Log.e("monAlarm2", String.valueOf(nowMillis));
        Log.e("monAlarm3", String.valueOf(alarmMillis));

        // An alarm is set only when that Saturday noon is still ahead. Once it has passed, or when
        // the date fell earlier in the week, nothing is scheduled on this launch.
        if (alarmCalendar.getTimeInMillis() > nowCalendar.getTimeInMillis()) {
            Intent myIntent3 = new Intent(getApplicationContext(), Alarm_Receive3.class);

            // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every
            // launch, so AlarmManager replaces the earlier alarm instead of adding another. Firing
            // it starts the Alarm_Receive3 activity.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, myIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
            // Exactly one of the two version branches runs. From Lollipop on, setAlarmClock is
            // used with the same intent as its show intent; below that, a plain RTC_WAKEUP alarm
            // is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(alarmCalendar.getTimeInMillis(), pendingIntent), pendingIntent);
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, alarmCalendar.getTimeInMillis(), pendingIntent);
            }
        }
        Log.e("시간비교", String.valueOf("calend2 시간 : " + nowCalendar.getTimeInMillis() + "\n" + "calend3 시간 : " + String.valueOf(alarmCalendar.getTimeInMillis())));
        Log.e("m2-1", String.valueOf(nowMonth - 1));
        Log.e("monAlarm", String.valueOf(mill));
        Log.e("monAlarm2", String.valueOf(nowMillis));
        Log.e("!", String.valueOf(year) + "년" + String.valueOf(month) + "월" + String.valueOf(day) + "일");

        // These advice texts, such as "Weight control", "Need Aerobic exercise" and "Focus on
        // weight control", differ from those in updateResultViews and loadLatestRecords, so the
        // wording depends on which path ran last.
        if (Float.parseFloat(navResultWeight.getText().toString()) > 0) {
            slideWeight.setText("Weight control");
        }
        if (Float.parseFloat(navResultBodyFat1.getText().toString()) > 0) {
            slideBodyFat1.setText("Need Aerobic exercise");
            bodyFat1Use.setText("Reduce your weight and body fat");
        }
        if (Float.parseFloat(navResultBodyFat2.getText().toString()) > 0) {
            slideBodyFat2.setText("Need to diet ");
            bodyFat2Use.setText("Cut on overeating");
        }
        if (Float.parseFloat(navResultWater.getText().toString()) < 0) {
            slideWater.setText("Increase water intake");
            waterUse.setText("Increase water intake");
        }
        if (Float.parseFloat(navResultMuscle.getText().toString()) < 0) {
            slideMuscle.setText("Make an effort");
            muscleUse.setText("Steady exercise is needed");
        }
        if (Float.parseFloat(navResultBone.getText().toString()) < 0) {
            slideBone.setText("Calcium supplements");
            boneUse.setText("Increase worth meal");
        }

        if ((Float.parseFloat(navResultWeight.getText().toString()) <= 0) && (Float.parseFloat(navResultWeight.getText().toString()) > -7)) {
            slideWeight.setText("Very Good");
        }
        // 가벼울 때
        if (Float.parseFloat(navResultWeight.getText().toString()) <= -7) {
            slideWeight.setText("Focus on weight control");
        }
        if (Float.parseFloat(navResultBodyFat1.getText().toString()) <= 0) {
            slideBodyFat1.setText("Very Good");
            bodyFat1Use.setVisibility(View.GONE);
        }
        if (Float.parseFloat(navResultBodyFat2.getText().toString()) <= 0) {
            slideBodyFat2.setText("Very Good");
            bodyFat2Use.setVisibility(View.GONE);
        }
        if (Float.parseFloat(navResultWater.getText().toString()) >= 0) {
            slideWater.setText("Very Good");
            waterUse.setVisibility(View.GONE);
        }
        if (Float.parseFloat(navResultMuscle.getText().toString()) >= 0) {
            slideMuscle.setText("Very Good");
            muscleUse.setVisibility(View.GONE);
        }
        if (Float.parseFloat(navResultBone.getText().toString()) >= 0) {
            slideBone.setText("Very Good");
            boneUse.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the activityslide menu into the action bar, and returning true lets the menu be
     * shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activityslide, menu);
        return true;
    }

    /**
     * Unbinds the service bound in onCreate and drops the reference to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
        bluetoothService = null;
    }


    /**
     * The three known items start their screens and then fall through to super. Any other item
     * returns true without calling super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.information) {
            Intent intent = new Intent(getApplicationContext(), information.class);
            startActivity(intent);
        } else if(id==R.id.anal){
            Intent intent = new Intent(getApplicationContext(), ok_graphadaptersampleactivity.class);
            startActivity(intent);
        }else if (id==R.id.graphview){
            Intent intent = new Intent(getApplicationContext(), logpage.class);
            startActivity(intent);
        } else {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Unregisters the receiver registered in onResume. The two calls must stay paired, because
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(gattUpdateReceiver);
    }

    /**
     * Registers the receiver with the four GATT actions on every resume. A connect attempt to
     * deviceAddress is made only when a service reference is already held.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(gattUpdateReceiver, makeGattIntentFilter());
        if (bluetoothService != null) {
            final boolean result = bluetoothService.connect(deviceAddress);
            Log.d(logTag, "Connect request result=" + result);
        }
    }

    /**
     * Connects the App Indexing client and starts a view action with a fixed title and fixed URIs.
     * onStop ends the same action before disconnecting.
     */
    @Override
    public void onStart() {
        super.onStart();
        googleApiClient.connect();
        Action viewAction = Action.newAction("http://schema.org/ViewAction",
                "activityslide Page", Uri.parse("http://host/path"),
                Uri.parse("android-app://com.dalriro.ksbksb.bodyfatscale/http/host/path")
        );
        AppIndex.AppIndexApi.start(googleApiClient, viewAction);
    }

    /**
     * The action is rebuilt with the same values as in onStart, so end refers to the action that
     * was started.
     */
    @Override
    public void onStop() {
        super.onStop();
        Action viewAction = Action.newAction(
                "http://schema.org/ViewAction",
                "activityslide Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.dalriro.ksbksb.bodyfatscale/http/host/path")
        );
        AppIndex.AppIndexApi.end(googleApiClient, viewAction);
        googleApiClient.disconnect();
    }

}
