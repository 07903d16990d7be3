/*
 * Backs a six-group expandable list in which every group has one child row, built from layouts and
 * from SQLite tables read through owner.dbHelper. Group 2 adds up the stored food calories and
 * compares the total with a daily figure derived from the stored height. Group 3 restores the
 * sound and yes/no choices from the alarm table and wires their click listeners. Group 4 assembles
 * a tab-separated text report of profile, food and body-fat rows, writes it as UTF-8 to external
 * storage and hands the file's Uri to the mail listener. State is shared through fields on the
 * owning activity (mediaPlayer, alarmSound, yesNo1 to yesNo8, foodAdapter, foodListView, height,
 * unusedText, userName), which this adapter both reads and writes.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Calendar;

class InformationAdapter implements ExpandableListAdapter {
	/**
	 * The activity that holds the shared fields this adapter reads and writes; every listener
	 * built in getChildView is given this adapter rather than the activity itself.
	 */
	final information owner;
	/**
	 * Used by getChildView and getGroupView to inflate every row layout.
	 */
	Context context;
	LayoutInflater inflater;

	public InformationAdapter(information principal, Context context,
			LayoutInflater inflater) {
		this.owner = principal;
		this.context = context;
		this.inflater = inflater;
	};

	/**
	 * Copies the sound choice and the eight yes/no flags from the last row the alarm cursor
	 * returns into the owner's fields. If the table has no rows, those fields keep whatever values
	 * they already held. Group 3 of getChildView calls this before it compares the fields, so the
	 * images always reflect the stored row.
	 */
	public void loadAlarm() {
		Cursor alarm_cursor = owner.dbHelper.query("alarm", null, null, null,
				null);
		// moveToLast on an empty cursor returns false and does nothing, so the reads are guarded
		// by the count check that follows instead.
		alarm_cursor.moveToLast();
		if (alarm_cursor.getCount() > 0) {

			owner.alarmSound = alarm_cursor.getString(alarm_cursor
					.getColumnIndex("sound"));
			owner.yesNo1 = alarm_cursor.getString(alarm_cursor
					.getColumnIndex("yesno1"));
			owner.yesNo2 = alarm_cursor.getString(alarm_cursor
					.getColumnIndex("yesno2"));
			owner.yesNo3 = alarm_cursor.getString(alarm_cursor
					.getColumnIndex("yesno3"));
			owner.yesNo4 = alarm_cursor.getString(alarm_cursor
					.getColumnIndex("yesno4"));
			owner.yesNo5 = alarm_cursor.getString(alarm_cursor
					.getColumnIndex("yesno5"));
			owner.yesNo6 = alarm_cursor.getString(alarm_cursor
					.getColumnIndex("yesno6"));
			owner.yesNo7 = alarm_cursor.getString(alarm_cursor
					.getColumnIndex("yesno7"));
			owner.yesNo8 = alarm_cursor.getString(alarm_cursor
					.getColumnIndex("yesno8"));

		}
		alarm_cursor.close();
	};

	/**
	 * Stops and releases any player already held in owner.mediaPlayer, so at most one player is
	 * active. It then creates a player for the mp1 resource from the application context and plays
	 * it once without looping.
	 */
	public void playFirstAlarm(Context contextchild) {

		final Context context1 = owner.getApplicationContext();
		try {
			// Must run before the new player is assigned, because stopMediaPlayer acts on
			// owner.mediaPlayer and would otherwise stop the sound that was just created.
			stopMediaPlayer();
			owner.mediaPlayer = MediaPlayer
					.create(context1, R.raw.mp1);
			owner.mediaPlayer.setLooping(false);
			owner.mediaPlayer.start();

		} catch (IllegalStateException e) {

			e.printStackTrace();
		}

	};

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	/**
	 * Stops and then releases the shared player and clears the field. Clearing it makes a second
	 * call a no-op, since the null check skips the body. An IllegalStateException from the player
	 * is printed and then swallowed.
	 */
	public void stopMediaPlayer() {
		try {
			if (owner.mediaPlayer != null) {
				owner.mediaPlayer.stop();
				owner.mediaPlayer.release();
				owner.mediaPlayer = null;

			}
		} catch (IllegalStateException e) {

			e.printStackTrace();
		}
	};

	/**
	 * Same sequence as playFirstAlarm, but it plays the mp2 resource once.
	 */
	public void playSecondAlarm(Context contextDatabase) {

		final Context context2 = owner.getApplicationContext();
		try {
			stopMediaPlayer();
			owner.mediaPlayer = MediaPlayer.create(context2, R.raw.mp2);
			owner.mediaPlayer.setLooping(false);
			owner.mediaPlayer.start();

		} catch (IllegalStateException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Same sequence as playFirstAlarm, but it plays the mp3 resource once.
	 */
	public void playThirdAlarm(Context contextDatabase2) {

		final Context context3 = owner.getApplicationContext();
		try {
			stopMediaPlayer();
			owner.mediaPlayer = MediaPlayer.create(context3, R.raw.mp3);
			owner.mediaPlayer.setLooping(false);
			owner.mediaPlayer.start();

		} catch (IllegalStateException e) {

			e.printStackTrace();
		}

	};

	/**
	 * No child data objects exist; getChildView builds each row from its group position alone.
	 */
	@Override
	public Object getChild(int arg0, int arg1) {

		return null;
	}

	/**
	 * Every child id is 0, which hasStableIds also reports as not stable.
	 */
	@Override
	public long getChildId(int arg0, int arg1) {

		return 0;
	}

	/**
	 * Picks the layout and its wiring from groupPosition, which runs from 0 to 5. childPosition is
	 * not consulted because every group has one child. convertView is ignored, so a fresh layout
	 * is inflated and its tables are queried again each time a row is requested. Any other
	 * position returns null.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastchild, View convertView, ViewGroup parent) {

		View childView = null;
		// Groups 0 and 1 are static layouts with no data bound.
		if (groupPosition == 0) {

			childView = View
					.inflate(context, R.layout.information_wonderlayout, null);

		}

		if (groupPosition == 1) {

			childView = View.inflate(context, R.layout.information_exerlayout,
					null);

		}

		// Group 2 lists the stored food items, totals their calories and shows the daily figure,
		// the total and the gap between them.
		if (groupPosition == 2) {

			childView = View.inflate(context,
					R.layout.information_sleep_layout, null);

			// A new FoodListAdapter replaces the owner's on every rebuild, so items added in the
			// loop below do not pile up across rebuilds.
			owner.foodAdapter = new FoodListAdapter();
			owner.foodListView = (ListView) childView
					.findViewById(R.id.listview3);
			owner.foodListView.setAdapter(owner.foodAdapter);

			String caculationtext = null;
			double totalCalfood = 0;
			String date = null;
			double roundCalfood = 0;

			Cursor foodCursor = owner.dbHelper.query("food", null, null, null,
					null);
			Cursor caculateCursor = owner.dbHelper.query("first2", null, null,
					null, null);
			TextView caculationTextView = (TextView) childView
					.findViewById(R.id.total_calorie);
			TextView dateTextView = (TextView) childView
					.findViewById(R.id.date_cal);
			TextView spacecalTextView = (TextView) childView
					.findViewById(R.id.spacecal);
			TextView yuTextView = (TextView) childView
					.findViewById(R.id.yuUtext);

			foodCursor.moveToFirst();

			// The writable database is opened here only so it can be passed to the long-click
			// delete listener below.
			SQLiteDatabase db = owner.dbHelper.helper.getWritableDatabase();

			if (foodCursor.getCount() > 0) {

				// Walks the food rows from first to last. Each item's calories are cal times
				// count, rounded to two decimals. For example, cal "120.5" with count "3" gives
				// 361.5, then 36150 after times 100, then 361.5 after rounding and dividing.
				for (int i = 0; i < foodCursor.getCount(); i++) {

					String name = foodCursor.getString(foodCursor
							.getColumnIndex("foodname"));
					String gram = foodCursor.getString(foodCursor
							.getColumnIndex("foodgram"));
					String count = foodCursor.getString(foodCursor
							.getColumnIndex("foodcount"));
					String cal = foodCursor.getString(foodCursor
							.getColumnIndex("foodcal"));
					foodCursor.getInt(foodCursor
							.getColumnIndex("_id"));

					// Math.round returns a long, so the cast to double before dividing by 100
					// keeps the division fractional. Without it, 36150 / 100 would truncate to
					// 361.
					roundCalfood = (double) ((double) Math
							.round(Double.parseDouble(cal)
									* Integer.parseInt(count) * 100) / 100);
					// The running total is rounded again after each addition, so float error does
					// not build up across many items. For example, 0 + 361.5 gives 361.5, and
					// adding 45.25 gives 406.75.
					totalCalfood = (double) ((double) Math
							.round((totalCalfood + roundCalfood) * 100) / 100);

					// The per-item value passed to the list is recomputed the same way as
					// roundCalfood, so the list entries and the total agree.
					owner.foodAdapter
							.addFood(
									name,
									gram,
									count,
									String.valueOf((double) ((double) Math
											.round(Double.parseDouble(cal)
													* Integer
															.parseInt(count) * 100) / 100)));

					foodCursor.moveToNext();

				}
			}
			foodCursor.close();

			// The last first2 row, when present, overwrites owner.height. With no rows, the height
			// already held by the owner is used in the formula below.
			caculateCursor.moveToLast();

			if (caculateCursor.getCount() > 0) {

				owner.height = caculateCursor.getString(caculateCursor
						.getColumnIndex("tall"));
			}

			// The daily figure is height × height × 21 × 30 / 10000, computed in float and rounded
			// to two decimals, and it is stored in date. For example, height "170" gives 28900 ×
			// 21 × 30 / 10000 = 1820.7.
			date = String.valueOf((double) Math
					.round(Float.parseFloat(owner.height)
							* Float.parseFloat(owner.height) * 21 * 30 / 10000
							* 100.0) / 100);
			caculationtext = String.valueOf(totalCalfood);
			caculationTextView.setText(caculationtext);
			dateTextView.setText(date);

			owner.setListViewHeight(owner.foodAdapter, owner.foodListView);

			// The gap is the daily figure, read back from the text just set, minus the total,
			// rounded to two decimals. It is held in a one-element array so the same array can be
			// given to ValueDiffClickListener. For example, 1820.7 − 406.75 = 1413.95.
			String[] spacecalText = { String
					.valueOf(((double) Math
							.round((Double.parseDouble(dateTextView.getText()
									.toString()) - totalCalfood) * 100) / 100)) };
			spacecalTextView.setText(spacecalText[0]);

			// A negative gap is shown as its absolute value in red with the label "Excess". For
			// example, 1820.7 − 2000 = −179.3 is shown as 179.3. A gap of zero or more keeps the
			// layout's own color and label.
			if (Double.parseDouble(spacecalText[0]) < 0) {

				spacecalTextView.setTextColor(0xffff0000);
				spacecalTextView.setText(String.valueOf(Math.abs(Double
						.parseDouble(spacecalText[0]))));
				yuTextView.setText("Excess");

			}
			
			owner.setListViewHeight(owner.foodAdapter, owner.foodListView);

			LinearLayout allfoodlayout = (LinearLayout) childView
					.findViewById(R.id.allfoodlayout);
			ImageView addFood = (ImageView) childView
					.findViewById(R.id.addfood_image);
			ImageView delFood = (ImageView) childView
					.findViewById(R.id.delfoodimage);

			addFood.setOnClickListener(new AddFoodClickListener(this));
			// The delete image's listener receives the total text view, the total computed above,
			// the shared gap array and the daily-figure view.
			delFood.setOnClickListener(new ValueDiffClickListener(this,
					caculationTextView, totalCalfood, spacecalText, dateTextView));

			// A long press on a food row goes to DeleteFoodItemListener together with the writable
			// database opened above.
			owner.foodListView
					.setOnItemLongClickListener(new DeleteFoodItemListener(
							this, db));
		}

		// Group 3 shows three sound choices and eight yes/no pairs.
		if (groupPosition == 3) {

			childView = View.inflate(context,
					R.layout.information_alarm_layout, null);
			// Must run before the checks below so they compare freshly loaded values rather than
			// stale ones.
			loadAlarm();

			ImageView alarmImage1 = (ImageView) childView
					.findViewById(R.id.alarm1);
			ImageView alarmImage2 = (ImageView) childView
					.findViewById(R.id.alarm2);
			ImageView alarmImage3 = (ImageView) childView
					.findViewById(R.id.alarm3);

			ImageView choice_yes1 = (ImageView) childView
					.findViewById(R.id.yes1);
			ImageView choice_yes2 = (ImageView) childView
					.findViewById(R.id.yes2);
			ImageView choice_yes3 = (ImageView) childView
					.findViewById(R.id.yes3);
			ImageView choice_yes4 = (ImageView) childView
					.findViewById(R.id.yes4);
			ImageView choice_yes5 = (ImageView) childView
					.findViewById(R.id.yes5);
			ImageView choice_yes6 = (ImageView) childView
					.findViewById(R.id.yes6);
			ImageView choice_yes7 = (ImageView) childView
					.findViewById(R.id.yes7);
			ImageView choice_yes8 = (ImageView) childView
					.findViewById(R.id.yes8);

			ImageView choice_no1 = (ImageView) childView.findViewById(R.id.no1);
			ImageView choice_no2 = (ImageView) childView.findViewById(R.id.no2);
			ImageView choice_no3 = (ImageView) childView.findViewById(R.id.no3);
			ImageView choice_no4 = (ImageView) childView.findViewById(R.id.no4);
			ImageView choice_no5 = (ImageView) childView.findViewById(R.id.no5);
			ImageView choice_no6 = (ImageView) childView.findViewById(R.id.no6);
			ImageView choice_no7 = (ImageView) childView.findViewById(R.id.no7);
			ImageView choice_no8 = (ImageView) childView.findViewById(R.id.no8);

			// alarmSound "1", "2" or "3" gives the matching image the _click background and the
			// other two the plain one. Any other value leaves the layout's own backgrounds. The
			// three checks exclude one another, so at most one of them applies.
			if (owner.alarmSound.equals("1")) {

				alarmImage1.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.infor_alarm1_click));
				alarmImage2.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.infor_alarm2));
				alarmImage3.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.infor_alarm3));
			}
			if (owner.alarmSound.equals("2")) {

				alarmImage1.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.infor_alarm1));
				alarmImage2.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.infor_alarm2_click));
				alarmImage3.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.infor_alarm3));
			}
			if (owner.alarmSound.equals("3")) {

				alarmImage1.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.infor_alarm1));
				alarmImage2.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.infor_alarm2));
				alarmImage3.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.infor_alarm3_click));

			}
			// For each pair k, yesNo k equal to "1" puts the _click background on the yes image,
			// and "2" puts it on the no image. Any other value leaves both images as the layout
			// drew them.
			if (owner.yesNo1.equals("1")) {

				choice_yes1.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes_click));
				choice_no1.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no));

			}
			if (owner.yesNo1.equals("2")) {

				choice_yes1.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes));
				choice_no1.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no_click));

			}
			if (owner.yesNo2.equals("1")) {

				choice_yes2.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes_click));
				choice_no2.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no));

			}
			if (owner.yesNo2.equals("2")) {

				choice_yes2.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes));
				choice_no2.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no_click));

			}
			if (owner.yesNo3.equals("1")) {

				choice_yes3.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes_click));
				choice_no3.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no));

			}
			if (owner.yesNo3.equals("2")) {

				choice_yes3.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes));
				choice_no3.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no_click));

			}
			if (owner.yesNo4.equals("1")) {

				choice_yes4.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes_click));
				choice_no4.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no));

			}
			if (owner.yesNo4.equals("2")) {

				choice_yes4.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes));
				choice_no4.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no_click));

			}
			if (owner.yesNo5.equals("1")) {

				choice_yes5.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes_click));
				choice_no5.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no));

			}
			if (owner.yesNo5.equals("2")) {

				choice_yes5.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes));
				choice_no5.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no_click));

			}
			if (owner.yesNo6.equals("1")) {

				choice_yes6.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes_click));
				choice_no6.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no));

			}
			if (owner.yesNo6.equals("2")) {

				choice_yes6.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes));
				choice_no6.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no_click));

			}
			if (owner.yesNo7.equals("1")) {

				choice_yes7.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes_click));
				choice_no7.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no));

			}
			if (owner.yesNo7.equals("2")) {

				choice_yes7.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes));
				choice_no7.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no_click));

			}
			if (owner.yesNo8.equals("1")) {

				choice_yes8.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes_click));
				choice_no8.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no));

			}
			if (owner.yesNo8.equals("2")) {

				choice_yes8.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.yes));
				choice_no8.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.no_click));

			}

			// Each sound listener receives all three sound images, not only the one it is attached
			// to.
			alarmImage1.setOnClickListener(new AlarmOneClickListener(this,
					alarmImage1, alarmImage2, alarmImage3));
			alarmImage2.setOnClickListener(new AlarmTwoClickListener(this,
					alarmImage1, alarmImage2, alarmImage3));
			alarmImage3.setOnClickListener(new AlarmThreeClickListener(this,
					alarmImage1, alarmImage2, alarmImage3));

			// Every yes listener receives both images of its own pair. Rows 1 to 3 use
			// YesNoSurveyListenerC, D and E, and rows 4 to 8 use ScoreChoice1 to ScoreChoice5.
			choice_yes1.setOnClickListener(new YesNoSurveyListenerC(this,
					choice_yes1, choice_no1));
			choice_yes2.setOnClickListener(new YesNoSurveyListenerD(this,
					choice_yes2, choice_no2));
			choice_yes3.setOnClickListener(new YesNoSurveyListenerE(this,
					choice_yes3, choice_no3));
			choice_yes4.setOnClickListener(new ScoreChoice1ClickListener(this,
					choice_yes4, choice_no4));
			choice_yes5.setOnClickListener(new ScoreChoice2ClickListener(this,
					choice_yes5, choice_no5));
			choice_yes6.setOnClickListener(new ScoreChoice3ClickListener(this,
					choice_yes6, choice_no6));
			choice_yes7.setOnClickListener(new ScoreChoice4ClickListener(this,
					choice_yes7, choice_no7));
			choice_yes8.setOnClickListener(new ScoreChoice5ClickListener(this,
					choice_yes8, choice_no8));

			// Every no listener also receives both images of its pair. Rows 1 to 6 use NoChoice1
			// to NoChoice6, and rows 7 and 8 use YesNoSurveyListenerA and B.
			choice_no1.setOnClickListener(new NoChoice1ClickListener(this,
					choice_yes1, choice_no1));
			choice_no2.setOnClickListener(new NoChoice2ClickListener(this,
					choice_yes2, choice_no2));
			choice_no3.setOnClickListener(new NoChoice3ClickListener(this,
					choice_yes3, choice_no3));
			choice_no4.setOnClickListener(new NoChoice4ClickListener(this,
					choice_yes4, choice_no4));
			choice_no5.setOnClickListener(new NoChoice5ClickListener(this,
					choice_yes5, choice_no5));
			choice_no6.setOnClickListener(new NoChoice6ClickListener(this,
					choice_yes6, choice_no6));
			choice_no7.setOnClickListener(new YesNoSurveyListenerA(this,
					choice_yes7, choice_no7));
			choice_no8.setOnClickListener(new YesNoSurveyListenerB(this,
					choice_yes8, choice_no8));

		}

		// Group 4 builds the text report, saves it to a file and wires the send button and the
		// keyboard-hiding touch handler.
		if (groupPosition == 4) {

			childView = View.inflate(context, R.layout.information_mail, null);

			Cursor mailCursor = owner.dbHelper.query("mail", null, null, null,
					null);
			Cursor bodyfatCursor = owner.dbHelper.query("bodyfat", null, null,
					null, null);
			Cursor firstCursor = owner.dbHelper.query("first", null, null,
					null, null);
			Cursor caculateCursor = owner.dbHelper.query("first2", null, null,
					null, null);
			Cursor newfood = owner.dbHelper.query("newfood2", null, null, null,
					null);
			Cursor oldnewfood = owner.dbHelper.query("newfood", null, null,
					null, null);
			Cursor datecursor = owner.dbHelper.query("calendar", null, null,
					null, null);
			Cursor yearcursor = owner.dbHelper.query("bodyyear", null, null,
					null, null);

			String bodyfat_contents = "";
			String food_contents = "";
			// Cleared first so the report is rebuilt from the tables on each call rather than
			// appended to the previous report.
			owner.unusedText = "";

			InputMethodManager imm = (InputMethodManager) owner
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			LinearLayout lin = (LinearLayout) childView.findViewById(R.id.lin);
			EditText edit1 = (EditText) childView.findViewById(R.id.edit1);
			ImageView sendmail = (ImageView) childView
					.findViewById(R.id.sendmail);

			// The last mail row, if any, prefills the address field.
			mailCursor.moveToLast();
			if (mailCursor.getCount() > 0) {

				edit1.setText(mailCursor.getString(mailCursor
						.getColumnIndex("mail")));

			}
			mailCursor.close();

			// Body-fat history is added to the report only when both the newfood2 and newfood
			// tables are empty.
			if (newfood.getCount() == 0 && oldnewfood.getCount() == 0) {

				yearcursor.moveToLast();
				bodyfatCursor.moveToLast();
				datecursor.moveToLast();

				if (bodyfatCursor.getCount() > 0) {

					// Arrays are sized count + 2. Index 0 holds the last row, and index i holds
					// the row i steps before it.
					String[] weight = new String[bodyfatCursor.getCount() + 2];
					String[] fat = new String[bodyfatCursor.getCount() + 2];
					String[] visceralfat = new String[bodyfatCursor.getCount() + 2];
					String[] water = new String[bodyfatCursor.getCount() + 2];
					String[] bone = new String[bodyfatCursor.getCount() + 2];
					String[] muscle = new String[bodyfatCursor.getCount() + 2];
					// age is sized from the bodyyear count, and year, month and date from the
					// calendar count. The loop below, however, runs to the bodyfat count.
					String[] age = new String[yearcursor.getCount() + 2];
					String[] year = new String[datecursor.getCount() + 2];
					String[] month = new String[datecursor.getCount() + 2];
					String[] date = new String[datecursor.getCount() + 2];

					year[0] = datecursor.getString(datecursor
							.getColumnIndex("year"));
					month[0] = datecursor.getString(datecursor
							.getColumnIndex("month"));
					date[0] = datecursor.getString(datecursor
							.getColumnIndex("date"));
					weight[0] = bodyfatCursor.getString(bodyfatCursor
							.getColumnIndex("weight"));
					fat[0] = bodyfatCursor.getString(bodyfatCursor
							.getColumnIndex("fat"));
					visceralfat[0] = bodyfatCursor.getString(bodyfatCursor
							.getColumnIndex("visceralfat"));
					water[0] = bodyfatCursor.getString(bodyfatCursor
							.getColumnIndex("water"));
					bone[0] = bodyfatCursor.getString(bodyfatCursor
							.getColumnIndex("bone"));
					muscle[0] = bodyfatCursor.getString(bodyfatCursor
							.getColumnIndex("muscle"));
					age[0] = yearcursor.getString(yearcursor
							.getColumnIndex("bodyyear"));

					// Maps "1" to "12" to three-letter month names and leaves any other text
					// unchanged. Each replacement is non-numeric, so no later check in the chain
					// can match again.
					if (month[0].equals("1")) {

						month[0] = "Jan";
					}

					if (month[0].equals("2")) {
						month[0] = "Feb";
					}
					if (month[0].equals("3")) {
						month[0] = "Mar";
					}
					if (month[0].equals("4")) {
						month[0] = "Apr";
					}
					if (month[0].equals("5")) {
						month[0] = "May";
					}
					if (month[0].equals("6")) {
						month[0] = "Jun";
					}
					if (month[0].equals("7")) {
						month[0] = "Jul";
					}
					if (month[0].equals("8")) {
						month[0] = "Aug";
					}
					if (month[0].equals("9")) {
						month[0] = "Sep";
					}
					if (month[0].equals("10")) {
						month[0] = "Oct";
					}
					if (month[0].equals("11")) {
						month[0] = "Nov";
					}
					if (month[0].equals("12")) {
						month[0] = "Dec";
					}

					// One report line holds day, month, year, weight in kg, fat %, visceral fat %,
					// water %, bone in kg, muscle % and age followed by "old", all tab-separated
					// and ending in CRLF.
					bodyfat_contents = date[0] + "\t" + month[0] + "\t"
							+ year[0] + "\t\t" + weight[0] + "kg\t" + fat[0]
							+ "%\t" + visceralfat[0] + "%\t" + water[0]
							+ "%\t" + bone[0] + "kg\t" + muscle[0] + "%\t"
							+ age[0] + "old\r\n";

					// Steps all three cursors back together, pairing rows by their distance from
					// the end. Each new line is placed in front of the text built so far. For rows
					// A, B and C the text goes C, then B+C, then A+B+C, so the report keeps cursor
					// order.
					if (bodyfatCursor.getCount() > 1) {

						bodyfatCursor.moveToPrevious();
						yearcursor.moveToPrevious();
						datecursor.moveToPrevious();

						for (int i = 1; i < bodyfatCursor.getCount(); i++) {

							weight[i] = bodyfatCursor.getString(bodyfatCursor
									.getColumnIndex("weight"));
							fat[i] = bodyfatCursor.getString(bodyfatCursor
									.getColumnIndex("fat"));
							visceralfat[i] = bodyfatCursor
									.getString(bodyfatCursor
											.getColumnIndex("visceralfat"));
							water[i] = bodyfatCursor.getString(bodyfatCursor
									.getColumnIndex("water"));
							bone[i] = bodyfatCursor.getString(bodyfatCursor
									.getColumnIndex("bone"));
							muscle[i] = bodyfatCursor.getString(bodyfatCursor
									.getColumnIndex("muscle"));
							age[i] = yearcursor.getString(yearcursor
									.getColumnIndex("bodyyear"));
							year[i] = datecursor.getString(datecursor
									.getColumnIndex("year"));
							month[i] = datecursor.getString(datecursor
									.getColumnIndex("month"));
							date[i] = datecursor.getString(datecursor
									.getColumnIndex("date"));

							if (month[i].equals("1")) {

								month[i] = "Jan";
							}

							if (month[i].equals("2")) {
								month[i] = "Feb";
							}
							if (month[i].equals("3")) {
								month[i] = "Mar";
							}
							if (month[i].equals("4")) {
								month[i] = "Apr";
							}
							if (month[i].equals("5")) {
								month[i] = "May";
							}
							if (month[i].equals("6")) {
								month[i] = "Jun";
							}
							if (month[i].equals("7")) {
								month[i] = "Jul";
							}
							if (month[i].equals("8")) {
								month[i] = "Aug";
							}
							if (month[i].equals("9")) {
								month[i] = "Sep";
							}
							if (month[i].equals("10")) {
								month[i] = "Oct";
							}
							if (month[i].equals("11")) {
								month[i] = "Nov";
							}
							if (month[i].equals("12")) {
								month[i] = "Dec";
							}

							bodyfat_contents = date[i] + "\t" + month[i] + "\t"
									+ year[i] + "\t" + weight[i] + "kg\t"
									+ fat[i] + "%\t" + visceralfat[i] + "%\t"
									+ water[i] + "%\t" + bone[i] + "kg\t"
									+ muscle[i] + "%\t" + age[i] + "old\r\n"
									+ bodyfat_contents;

							bodyfatCursor.moveToPrevious();
							yearcursor.moveToPrevious();
							datecursor.moveToPrevious();

						}
					}
				}

				bodyfatCursor.close();
				yearcursor.close();
				datecursor.close();
			}

			// newfood2 rows are collected the same way: the last row first, then earlier rows
			// placed in front, so owner.unusedText ends up in cursor order.
			newfood.moveToLast();

			if (newfood.getCount() > 0) {

				String year[] = new String[newfood.getCount() + 2];
				String month[] = new String[newfood.getCount() + 2];
				String date[] = new String[newfood.getCount() + 2];
				String foodname[] = new String[newfood.getCount() + 2];
				String foodgram[] = new String[newfood.getCount() + 2];
				String foodcount[] = new String[newfood.getCount() + 2];
				String foodcal[] = new String[newfood.getCount() + 2];
				String weight[] = new String[newfood.getCount() + 2];
				String bodyfat[] = new String[newfood.getCount() + 2];
				String bodyfat2[] = new String[newfood.getCount() + 2];
				String water[] = new String[newfood.getCount() + 2];
				String bone[] = new String[newfood.getCount() + 2];
				String muscle[] = new String[newfood.getCount() + 2];
				String bodyage[] = new String[newfood.getCount() + 2];

				// The year column is read as "foodyaer2", with that spelling.
				year[0] = newfood.getString(newfood.getColumnIndex("foodyaer2"));
				month[0] = newfood.getString(newfood
						.getColumnIndex("foodmonth2"));
				date[0] = newfood
						.getString(newfood.getColumnIndex("fooddate2"));
				foodname[0] = newfood.getString(newfood
						.getColumnIndex("foodname2"));
				foodgram[0] = newfood.getString(newfood
						.getColumnIndex("foodgram2"));
				foodcount[0] = newfood.getString(newfood
						.getColumnIndex("foodcount2"));
				foodcal[0] = newfood
						.getString(newfood.getColumnIndex("foodcal2"));

				weight[0] = newfood
						.getString(newfood.getColumnIndex("weight"));
				bodyfat[0] = newfood
						.getString(newfood.getColumnIndex("bodyfat"));
				bodyfat2[0] = newfood.getString(newfood
						.getColumnIndex("bodyfat2"));
				water[0] = newfood.getString(newfood.getColumnIndex("water"));
				bone[0] = newfood.getString(newfood.getColumnIndex("bone"));
				muscle[0] = newfood
						.getString(newfood.getColumnIndex("muscle"));
				bodyage[0] = newfood.getString(newfood
						.getColumnIndex("bodyage"));

				if (month[0].equals("1")) {

					month[0] = "Jan";
				}

				if (month[0].equals("2")) {
					month[0] = "Feb";
				}
				if (month[0].equals("3")) {
					month[0] = "Mar";
				}
				if (month[0].equals("4")) {
					month[0] = "Apr";
				}
				if (month[0].equals("5")) {
					month[0] = "May";
				}
				if (month[0].equals("6")) {
					month[0] = "Jun";
				}
				if (month[0].equals("7")) {
					month[0] = "Jul";
				}
				if (month[0].equals("8")) {
					month[0] = "Aug";
				}
				if (month[0].equals("9")) {
					month[0] = "Sep";
				}
				if (month[0].equals("10")) {
					month[0] = "Oct";
				}
				if (month[0].equals("11")) {
					month[0] = "Nov";
				}
				if (month[0].equals("12")) {
					month[0] = "Dec";
				}

				// One food line holds day, month, year, food name with "(Food)", grams "g", count
				// "Count", kcal, weight kg, bodyfat %, bodyfat2 %, water %, bone kg, muscle % and
				// body age "old".
				owner.unusedText = date[0] + "\t" + month[0] + "\t" + year[0]
						+ "\t" + foodname[0] + "(Food)\t" + foodgram[0] + "g\t"
						+ foodcount[0] + "Count\t" + foodcal[0] + "kcal\t"
						+ weight[0] + "kg\t" + bodyfat[0] + "%\t" + bodyfat2[0]
						+ "%\t" + water[0] + "%\t" + bone[0] + "kg\t"
						+ muscle[0] + "%\t" + bodyage[0] + "old\r\n";

				if (newfood.getCount() > 1) {

					newfood.moveToPrevious();

					for (int i = 1; i < newfood.getCount(); i++) {

						year[i] = newfood.getString(newfood
								.getColumnIndex("foodyaer2"));
						month[i] = newfood.getString(newfood
								.getColumnIndex("foodmonth2"));
						date[i] = newfood.getString(newfood
								.getColumnIndex("fooddate2"));
						foodname[i] = newfood.getString(newfood
								.getColumnIndex("foodname2"));
						foodgram[i] = newfood.getString(newfood
								.getColumnIndex("foodgram2"));
						foodcount[i] = newfood.getString(newfood
								.getColumnIndex("foodcount2"));
						foodcal[i] = newfood.getString(newfood
								.getColumnIndex("foodcal2"));

						weight[i] = newfood.getString(newfood
								.getColumnIndex("weight"));
						bodyfat[i] = newfood.getString(newfood
								.getColumnIndex("bodyfat"));
						bodyfat2[i] = newfood.getString(newfood
								.getColumnIndex("bodyfat2"));
						water[i] = newfood.getString(newfood
								.getColumnIndex("water"));
						bone[i] = newfood
								.getString(newfood.getColumnIndex("bone"));
						muscle[i] = newfood.getString(newfood
								.getColumnIndex("muscle"));
						bodyage[i] = newfood.getString(newfood
								.getColumnIndex("bodyage"));

						if (month[i].equals("1")) {

							month[i] = "Jan";
						}

						if (month[i].equals("2")) {
							month[i] = "Feb";
						}
						if (month[i].equals("3")) {
							month[i] = "Mar";
						}
						if (month[i].equals("4")) {
							month[i] = "Apr";
						}
						if (month[i].equals("5")) {
							month[i] = "May";
						}
						if (month[i].equals("6")) {
							month[i] = "Jun";
						}
						if (month[i].equals("7")) {
							month[i] = "Jul";
						}
						if (month[i].equals("8")) {
							month[i] = "Aug";
						}
						if (month[i].equals("9")) {
							month[i] = "Sep";
						}
						if (month[i].equals("10")) {
							month[i] = "Oct";
						}
						if (month[i].equals("11")) {
							month[i] = "Nov";
						}
						if (month[i].equals("12")) {
							month[i] = "Dec";
						}

						owner.unusedText = date[i] + "\t" + month[i] + "\t"
								+ year[i] + "\t" + foodname[i] + "(Food)\t"
								+ foodgram[i] + "g\t" + foodcount[i]
								+ "Count\t" + foodcal[i] + "kcal\t" + weight[i]
								+ "kg\t" + bodyfat[i] + "%\t" + bodyfat2[i]
								+ "%\t" + water[i] + "%\t" + bone[i] + "kg\t"
								+ muscle[i] + "%\t" + bodyage[i] + "old\r\n"
								+ owner.unusedText;

						newfood.moveToPrevious();
					}
				}
			}

			newfood.close();

			// Rows from the newfood table go into food_contents using the same backward,
			// prepend-as-you-go pass and the same line format as newfood2.
			oldnewfood.moveToLast();

			if (oldnewfood.getCount() > 0) {

				String year[] = new String[oldnewfood.getCount() + 2];
				String month[] = new String[oldnewfood.getCount() + 2];
				String date[] = new String[oldnewfood.getCount() + 2];
				String foodname[] = new String[oldnewfood.getCount() + 2];
				String foodgram[] = new String[oldnewfood.getCount() + 2];
				String foodcount[] = new String[oldnewfood.getCount() + 2];
				String foodcal[] = new String[oldnewfood.getCount() + 2];
				String weight[] = new String[oldnewfood.getCount() + 2];
				String bodyfat[] = new String[oldnewfood.getCount() + 2];
				String bodyfat2[] = new String[oldnewfood.getCount() + 2];
				String water[] = new String[oldnewfood.getCount() + 2];
				String bone[] = new String[oldnewfood.getCount() + 2];
				String muscle[] = new String[oldnewfood.getCount() + 2];
				String bodyage[] = new String[oldnewfood.getCount() + 2];

				year[0] = oldnewfood.getString(oldnewfood
						.getColumnIndex("foodyaer2"));
				month[0] = oldnewfood.getString(oldnewfood
						.getColumnIndex("foodmonth2"));
				date[0] = oldnewfood.getString(oldnewfood
						.getColumnIndex("fooddate2"));
				foodname[0] = oldnewfood.getString(oldnewfood
						.getColumnIndex("foodname2"));
				foodgram[0] = oldnewfood.getString(oldnewfood
						.getColumnIndex("foodgram2"));
				foodcount[0] = oldnewfood.getString(oldnewfood
						.getColumnIndex("foodcount2"));
				foodcal[0] = oldnewfood.getString(oldnewfood
						.getColumnIndex("foodcal2"));

				weight[0] = oldnewfood.getString(oldnewfood
						.getColumnIndex("weight"));
				bodyfat[0] = oldnewfood.getString(oldnewfood
						.getColumnIndex("bodyfat"));
				bodyfat2[0] = oldnewfood.getString(oldnewfood
						.getColumnIndex("bodyfat2"));
				water[0] = oldnewfood.getString(oldnewfood
						.getColumnIndex("water"));
				bone[0] = oldnewfood.getString(oldnewfood.getColumnIndex("bone"));
				muscle[0] = oldnewfood.getString(oldnewfood
						.getColumnIndex("muscle"));
				bodyage[0] = oldnewfood.getString(oldnewfood
						.getColumnIndex("bodyage"));

				if (month[0].equals("1")) {

					month[0] = "Jan";
				}

				if (month[0].equals("2")) {
					month[0] = "Feb";
				}
				if (month[0].equals("3")) {
					month[0] = "Mar";
				}
				if (month[0].equals("4")) {
					month[0] = "Apr";
				}
				if (month[0].equals("5")) {
					month[0] = "May";
				}
				if (month[0].equals("6")) {
					month[0] = "Jun";
				}
				if (month[0].equals("7")) {
					month[0] = "Jul";
				}
				if (month[0].equals("8")) {
					month[0] = "Aug";
				}
				if (month[0].equals("9")) {
					month[0] = "Sep";
				}
				if (month[0].equals("10")) {
					month[0] = "Oct";
				}
				if (month[0].equals("11")) {
					month[0] = "Nov";
				}
				if (month[0].equals("12")) {
					month[0] = "Dec";
				}

				food_contents = date[0] + "\t" + month[0] + "\t" + year[0]
						+ "\t" + foodname[0] + "(Food)\t" + foodgram[0] + "g\t"
						+ foodcount[0] + "Count\t" + foodcal[0] + "kcal\t"
						+ weight[0] + "kg\t" + bodyfat[0] + "%\t" + bodyfat2[0]
						+ "%\t" + water[0] + "%\t" + bone[0] + "kg\t"
						+ muscle[0] + "%\t" + bodyage[0] + "old\r\n";

				if (oldnewfood.getCount() > 1) {

					oldnewfood.moveToPrevious();

					for (int i = 1; i < oldnewfood.getCount(); i++) {

						year[i] = oldnewfood.getString(oldnewfood
								.getColumnIndex("foodyaer2"));
						month[i] = oldnewfood.getString(oldnewfood
								.getColumnIndex("foodmonth2"));
						date[i] = oldnewfood.getString(oldnewfood
								.getColumnIndex("fooddate2"));
						foodname[i] = oldnewfood.getString(oldnewfood
								.getColumnIndex("foodname2"));
						foodgram[i] = oldnewfood.getString(oldnewfood
								.getColumnIndex("foodgram2"));
						foodcount[i] = oldnewfood.getString(oldnewfood
								.getColumnIndex("foodcount2"));
						foodcal[i] = oldnewfood.getString(oldnewfood
								.getColumnIndex("foodcal2"));

						weight[i] = oldnewfood.getString(oldnewfood
								.getColumnIndex("weight"));
						bodyfat[i] = oldnewfood.getString(oldnewfood
								.getColumnIndex("bodyfat"));
						bodyfat2[i] = oldnewfood.getString(oldnewfood
								.getColumnIndex("bodyfat2"));
						water[i] = oldnewfood.getString(oldnewfood
								.getColumnIndex("water"));
						bone[i] = oldnewfood.getString(oldnewfood
								.getColumnIndex("bone"));
						muscle[i] = oldnewfood.getString(oldnewfood
								.getColumnIndex("muscle"));
						bodyage[i] = oldnewfood.getString(oldnewfood
								.getColumnIndex("bodyage"));

						if (month[i].equals("1")) {

							month[i] = "Jan";
						}

						if (month[i].equals("2")) {
							month[i] = "Feb";
						}
						if (month[i].equals("3")) {
							month[i] = "Mar";
						}
						if (month[i].equals("4")) {
							month[i] = "Apr";
						}
						if (month[i].equals("5")) {
							month[i] = "May";
						}
						if (month[i].equals("6")) {
							month[i] = "Jun";
						}
						if (month[i].equals("7")) {
							month[i] = "Jul";
						}
						if (month[i].equals("8")) {
							month[i] = "Aug";
						}
						if (month[i].equals("9")) {
							month[i] = "Sep";
						}
						if (month[i].equals("10")) {
							month[i] = "Oct";
						}
						if (month[i].equals("11")) {
							month[i] = "Nov";
						}
						if (month[i].equals("12")) {
							month[i] = "Dec";
						}

						food_contents = date[i] + "\t" + month[i] + "\t"
								+ year[i] + "\t" + foodname[i] + "(Food)\t"
								+ foodgram[i] + "g\t" + foodcount[i]
								+ "Count\t" + foodcal[i] + "kcal\t" + weight[i]
								+ "kg\t" + bodyfat[i] + "%\t" + bodyfat2[i]
								+ "%\t" + water[i] + "%\t" + bone[i] + "kg\t"
								+ muscle[i] + "%\t" + bodyage[i] + "old\r\n"
								+ food_contents;

						oldnewfood.moveToPrevious();
					}
				}
			}
			oldnewfood.close();

			firstCursor.moveToLast();

			String name = "";
			String birthyear = "";
			String birthmonth = "";
			String birthdate = "";
			String sex = "";

			// The profile comes from the last row of the first table. A sex value of "1" becomes
			// "Man" and "2" becomes "Woman"; any other value is printed as stored.
			if (firstCursor.getCount() > 0) {

				name = firstCursor.getString(firstCursor
						.getColumnIndex("name"));
				birthyear = firstCursor.getString(firstCursor
						.getColumnIndex("birthyear"));
				birthmonth = firstCursor.getString(firstCursor
						.getColumnIndex("birthmonth"));
				birthdate = firstCursor.getString(firstCursor
						.getColumnIndex("birthdate"));
				sex = firstCursor.getString(firstCursor.getColumnIndex("sex"));

				if (sex.equals("1")) {
					sex = "Man";
				}
				if (sex.equals("2")) {
					sex = "Woman";
				}

			} else {

				// With no profile row, the birth parts default to "0" so the Integer.parseInt
				// calls below do not throw on empty text.
				name = "";
				birthyear = "0";
				birthmonth = "0";
				birthdate = "0";

			}

			firstCursor.close();
			String exercise = "";
			String purpose = "";
			caculateCursor.moveToLast();

			// exercise takes the tall column, and the header prints it after "Height". purpose
			// takes purposekg.
			if (caculateCursor.getCount() > 0) {

				exercise = caculateCursor.getString(caculateCursor
						.getColumnIndex("tall"));
				purpose = caculateCursor.getString(caculateCursor
						.getColumnIndex("purposekg"));
			}

			caculateCursor.close();
			Calendar now = Calendar.getInstance();

			Calendar dob = Calendar.getInstance();

			dob.set(Calendar.YEAR, Integer.parseInt(birthyear));
			// Calendar months count from 0, hence the minus one. A stored month "3" becomes index
			// 2.
			dob.set(Calendar.MONTH, Integer.parseInt(birthmonth) - 1);
			dob.set(Calendar.DAY_OF_MONTH, Integer.parseInt(birthdate));

			Calendar today = Calendar.getInstance();

			// Age is the difference in years, minus one when this year's birthday is still ahead.
			// For example, a birthday on month 8, day 20, checked on month 8, day 10, gives the
			// same month with 20 > 10, so a 30-year difference becomes 29.
			int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
			if (dob.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {

				age--;

			} else if (dob.get(Calendar.MONTH) == today.get(Calendar.MONTH)
					&& dob.get(Calendar.DAY_OF_MONTH) > today
							.get(Calendar.DAY_OF_MONTH)) {

				age--;

			}

			// The numeric birth month is turned into a name only after it has been parsed above.
			// Doing it earlier would make Integer.parseInt fail on "Jan".
			if (birthmonth.equals("1")) {

				birthmonth = "Jan";
			}

			if (birthmonth.equals("2")) {
				birthmonth = "Feb";
			}
			if (birthmonth.equals("3")) {
				birthmonth = "Mar";
			}
			if (birthmonth.equals("4")) {
				birthmonth = "Apr";
			}
			if (birthmonth.equals("5")) {
				birthmonth = "May";
			}
			if (birthmonth.equals("6")) {
				birthmonth = "Jun";
			}
			if (birthmonth.equals("7")) {
				birthmonth = "Jul";
			}
			if (birthmonth.equals("8")) {
				birthmonth = "Aug";
			}
			if (birthmonth.equals("9")) {
				birthmonth = "Sep";
			}
			if (birthmonth.equals("10")) {
				birthmonth = "Oct";
			}
			if (birthmonth.equals("11")) {
				birthmonth = "Nov";
			}
			if (birthmonth.equals("12")) {
				birthmonth = "Dec";
			}

			// The header block lists name, gender, height, birthday as day, month and year, and
			// the target weight from purposekg under the label "Tagrget Weight". A blank line
			// follows it.
			String peopleinfo = "Name\t\t" + name + "\r\n" + "Gender" + "\t\t"
					+ sex + "\r\n" + "Height" + "\t\t" + exercise + "\r\n"
					+ "BirthDay" + "\t" + birthdate + "\t\t" + birthmonth
					+ "\t\t" + birthyear + "\r\n" + "Tagrget Weight" + "\t\t"
					+ purpose + "\r\n" + "\r\n";

			// Final report order is profile header, newfood2 lines, newfood lines, then body-fat
			// lines. Body-fat lines are non-empty only when both food tables were empty.
			owner.unusedText = peopleinfo + owner.unusedText + food_contents
					+ bodyfat_contents;

			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separator
					+ "/TEST_TEXT_WRITE";
			File dir = new File(path);

			// The directory under external storage is created on first use.
			if (!dir.exists()) {
				dir.mkdirs();
			}

			File f2 = new File(path + File.separator + "DalriRo(BodyFat).txt");
			try {
				// FileOutputStream truncates an existing file, so each rebuild replaces the
				// previous report rather than adding to it.
				FileOutputStream fos = new FileOutputStream(f2);
				BufferedWriter bfw = new BufferedWriter(
						new OutputStreamWriter(fos, "UTF8"));
				bfw.write(owner.unusedText);
				// Closing the BufferedWriter flushes the buffered text and closes the stream
				// beneath it. The later fos.close() then has nothing left to do.
				bfw.close();
				fos.close();

			} catch (IOException e) {

			}

			// A file-scheme Uri for the report, given to the send listener as the attachment
			// location.
			final Uri localUri = Uri.fromFile(f2);
			
			// Becomes "" when no profile row exists.
			owner.userName = name;

			// The send listener receives the address field, both food cursors and the report Uri.
			sendmail.setOnClickListener(new EmailSendListener(this, edit1,
					newfood, oldnewfood, localUri));

			// Touches on the layout go to HideKeyboardTouchListener2, which receives the
			// InputMethodManager and the layout.
			lin.setOnTouchListener(new HideKeyboardTouchListener2(this,
					imm, lin));
		}

		if (groupPosition == 5) {

			childView = View.inflate(context, R.layout.information_about, null);

		}

		// Null for any position outside 0 to 5, since no branch assigns childView.
		return childView;
	}

	/**
	 * Every group has one child, which is why getChildView never reads childPosition.
	 */
	@Override
	public int getChildrenCount(int arg0) {

		return 1;
	}

	@Override
	public long getCombinedChildId(long arg0, long arg1) {

		return 0;
	}

	@Override
	public long getCombinedGroupId(long arg0) {

		return 0;
	}

	@Override
	public Object getGroup(int arg0) {

		return null;
	}

	/**
	 * Fixed at six, matching the six positions handled in getChildView and getGroupView.
	 */
	@Override
	public int getGroupCount() {

		return 6;
	}

	@Override
	public long getGroupId(int arg0) {

		return 0;
	}

	/**
	 * Inflates a fresh header for every call and sets its caption and icon by position. A position
	 * outside 0 to 5 keeps the layout's defaults.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		View groupView = View.inflate(context,
				R.layout.information_welcome_layout, null);

		TextView txt = (TextView) groupView.findViewById(R.id.txt1);
		ImageView imageView = (ImageView) groupView.findViewById(R.id.img1);
		LinearLayout inforlayout = (LinearLayout) groupView
				.findViewById(R.id.infor_linear);

		if (groupPosition == 0) {

			txt.setText("Measurement Items");
			imageView.setBackgroundDrawable(owner.getResources().getDrawable(
					R.drawable.information_wonderpage));

		}

		if (groupPosition == 1) {

			txt.setText("Burned Calories Per Workout");
			imageView.setBackgroundDrawable(owner.getResources().getDrawable(
					R.drawable.information_excercise));
		}

		if (groupPosition == 2) {

			txt.setText("Daily Calorie – Calorie Intake = ?");
			imageView.setBackgroundDrawable(owner.getResources().getDrawable(
					R.drawable.information_food));
		}

		if (groupPosition == 3) {

			txt.setText("Alert Setting");
			imageView.setBackgroundDrawable(owner.getResources().getDrawable(
					R.drawable.information_alarm));
		}

		if (groupPosition == 4) {

			txt.setText("Sending Data Via E-mail");
			imageView.setBackgroundDrawable(owner.getResources().getDrawable(
					R.drawable.information_data));
		}

		if (groupPosition == 5) {

			txt.setText("About BLUE CARE");
			imageView.setBackgroundDrawable(owner.getResources().getDrawable(
					R.drawable.information_dalriro));
		}

		return groupView;
	}

	@Override
	public boolean hasStableIds() {

		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {

		return true;
	}

	/**
	 * Always false, in line with the fixed count of six groups.
	 */
	@Override
	public boolean isEmpty() {

		return false;
	}

	@Override
	public void onGroupCollapsed(int arg0) {

	}

	@Override
	public void onGroupExpanded(int arg0) {

	}

	/**
	 * Observers are not stored or notified, so the list learns of new table data only when it asks
	 * for its rows again, and each row is then re-queried in getChildView.
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver arg0) {

	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver arg0) {

	}

}
