/*
 * Lists foods with their nutrient values under a search box and builds a nutrient dialog for a
 * selected food. onCreate reads the newest row of the bodyfat and bodyyear tables into string
 * fields and builds FoodItem objects from seven parallel arrays for FoodSearchAdapter. It also
 * hands this activity to the listener classes for the list, search box and layout.
 * createInfoDialog reads selectedFood, amount, carbohydrate, lipid, protein and calcium when
 * called, so they must be set first. onStart connects an App Indexing client and starts a view
 * action, and onStop ends the same action before disconnecting.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class addfoodActivity extends android.support.v7.app.AppCompatActivity{
	BodyFatDatabase dbHelper;
	EditText searchEdit, extraEdit;
	ListView listView;
	FoodSearchAdapter adapter;
	LinearLayout foodLinear;
	AlarmManager alarmManager;
	InputMethodManager inputMethodManager;
	private com.google.android.gms.common.api.GoogleApiClient client;

	String[] foodNames, energies, amounts, carbohydrates, lipids, proteins, calciums;
	/**
	 * A one-element array: the reference is final, but the index it holds can still be changed in
	 * place.
	 */
	final int[] selectedIndex = {0};

	ArrayList  foods = new ArrayList<>();
	String selectedFood = "", foodCal = "";
	/**
	 * All of these start as "" and stay so when their table is empty; onCreate fills the six body
	 * values and bodyYear from the newest rows, but not selectedFood or the nutrient fields.
	 */
	String amount = "", carbohydrate = "", lipid = "", protein = "", calcium = "", weight = "", fat = "", visceralFat = "", water = "", bone = "", muscle = "", bodyYear = "";

	/**
	 * Reads the fields at call time. setCancelable(false) keeps back presses and outside taps from
	 * closing the dialog, so it closes through its buttons: Cancel sits in the positive slot, and
	 * Ok, handled by SetAlarmDialogListener, sits in the neutral slot.
	 */
	final AlertDialog createInfoDialog(){
		return new AlertDialog.Builder(this)
				.setTitle(selectedFood)
				.setMessage(selectedFood + "\n" + "Nutrient content" + "\n" + "Amount of material : " + amount + "g" + "\n" + "Carbohydrate : " + carbohydrate + "g" + "\n" +
						"Lipid : " + lipid + "g" + "\n" + "Protein : " + protein + "g" + "\n" + "Calcium : " + calcium + "g" + "\n")
				.setCancelable(false)
				.setPositiveButton("Cancel", new CancelClickListener(this))
				.setNeutralButton("Ok", new SetAlarmDialogListener(this)).create();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addfood);
		dbHelper = new BodyFatDatabase(addfoodActivity.this);

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		foodLinear = (LinearLayout) findViewById(R.id.foodlinear);
		// Only the newest row of each table is read, and each cursor is closed once read.
		Cursor bodyFatCursor = dbHelper.query("bodyfat", null, null, null, null);
		Cursor bodyYearCursor = dbHelper.query("bodyyear", null,null,null,null);

		bodyFatCursor.moveToLast();
		if(bodyFatCursor.getCount() >0){
			weight = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("weight"));
			fat = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("fat"));
			visceralFat = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("visceralfat"));
			water = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("water"));
			bone = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("bone"));
			muscle = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("muscle"));
		}
		bodyFatCursor.close();
		bodyYearCursor.moveToLast();
		if(bodyYearCursor.getCount() >0){
			bodyYear=bodyYearCursor.getString(bodyYearCursor.getColumnIndex("bodyyear"));
		}
		bodyYearCursor.close();

		Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(myToolbar);

		// App Indexing API client.
		client = new com.google.android.gms.common.api.GoogleApiClient.Builder(this).addApi(com.google.android.gms.appindexing.AppIndex.API).build();

		//음식데이터베이스
		foodNames = new String[] {
				"Sandwich", "Bread", "Choco Pie(Lotte)", "Castella", "Cake", "Pizza", "Hotdog", "Hamburger", "Potato snacks", "Snack",
				"Ramen", " Spicy Noodles", "Sujebi", "Spaghetti", "Udon", "Jajangmyeon", "Jjamppong", "Milk", "Ice cream", "Yoghurt",
				"Cheese", "Cider", "Sikhye", "Coffee", "Mandarin", "Banana", "Pear", "Apple", "Watermelon ", "Grape", "Orange",
				"Fruit Salad", "Chocolate", "Butter"
		};

		energies = new String[] {
				"361.5", "283", "133.8", "323", "294.1", "403.5", "242.1", "260", "159.6", "135",
				"515", "520.9", "409.6", "225", "292.9", "419.4", "353.4", "120", "186", "97.5",
				"47.2", "40", "104", "42.8", "42", "80", "39", "57", "48", "60",
				"42", "171.9", "137.3", "207.9", "44.8"
		};

		amounts = new String[] {
				"150", "100", "30", "100", "85", "150", "98", "100", "30", "28",
				"169", "226.7", "207.5", "250", "213", "325.5", "341", "200", "100", "150",
				"20", "100", "100", "200", "115", "100", "100", "100", "100", "200",
				"100", "100", "130", "25", "6"
		};//g

		carbohydrates = new String[] {
				"34.2", "51.1", "19.5", "55.1", "40.1", "45.2", "18", "34", "15.8", "19.3",
				"73.9", "87.3", "77.6", "38.1", "48.4", "66.6", "58.9", "9.4", "24.4", "22.4",
				"4", "10.1", "22.7", "9.8", "5.8", "10.8", "21.1", "10.9", "15.8", "10.6",
				"14.1", "10.5", "27.5", "15.4", "0"
		};

		lipids = new String[] {
				"15.9", "5.2", "5.6", "8.5", "12.9", "17.9", "14.5", "9", "11.1", "5.5",
				"20.6", "9.5", "3.4", "2.5", "3.5", "11", "5.1", "6.4", "8.6", "0.2",
				"1.8", "0", "0.1", "0.8", "0.9", "0.1", "0.2", "0.1", "0.1", "0.8",
				"0.8", "0.2", "7.6", "8", "5.1"
		};

		proteins = new String[] {
				"21.3", "8.3", "1.3", "6.7", "5.6", "18.2", "10.4", "13", "1.7", "2",
				"16", "19.4", "14.2", "12.6", "14.2", "12.2", "17.5", "6.4", "3", "2.3",
				"3.5", "0", "2.4", "1.2", "0.4", "1", "1.2", "0.3", "0.3", "1.6",
				"0.4", "0.7", "1.4", "1.1", "0"
		};

		calciums = new String[]{
				"133.5", "22", "14.1", "44", "28.9", "141", "23.5", "17", "5.1", "5.9",
				"41.7", "58.7", "51.2", "45", "50.7", "40", "65.8", "210", "113", "58.5",
				"86.8", "2", "75", "20", "11.7", "9", "4", "2", "3", "2", "12",
				"11", "13.2", "8.5", "1.3"
		};

		listView = (ListView) findViewById(R.id.listview);
		// The layout, list and search box each get a listener that holds this activity, so the
		// listener can reach its package-visible fields and createInfoDialog.
		foodLinear.setOnTouchListener(new HideKeyboardTouchListener(this));

		// Entries are matched by index across the seven arrays; the loop runs to foodNames.length,
		// so every other array needs at least that many entries or the constructor call throws
		// ArrayIndexOutOfBoundsException.
		for(int i = 0; i < foodNames.length; i++){
			FoodItem foodItem = new FoodItem(foodNames[i], energies[i], amounts[i], carbohydrates[i], lipids[i], proteins[i], calciums[i]);
			foods.add(foodItem);
		}

		adapter = new FoodSearchAdapter(getApplicationContext(), foods);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FoodItemClickListener(this));

		//검색
		searchEdit = (EditText) findViewById(R.id.search);
		searchEdit.setOnTouchListener(new ShowInputTouchListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}

	@Override
	public void onStart() {
		super.onStart();

		// Connect and report the page view to the App Indexing API.
		client.connect();
		// onStop builds an identical action, so start and end refer to the same page view.
		com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction(
				"http://schema.org/ViewAction",
				"result Page",
				Uri.parse("http://host/path"),
				Uri.parse("android-app://com.dalriro.ksbksb.bodyfatscale/http/host/path")
		);

		com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(client, viewAction);
	}

	@Override
	public void onStop() {
		super.onStop();

		// End the page view in the App Indexing API and disconnect.
		com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action.newAction(
				"http://schema.org/ViewAction",
				"result Page",
				Uri.parse("http://host/path"),
				Uri.parse("android-app://com.dalriro.ksbksb.bodyfatscale/http/host/path")
		);

		// end is called before disconnect so that it goes through the same client.
		com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(client, viewAction);
		client.disconnect();
	}
}
