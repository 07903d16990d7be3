/*
 * Shows three graph fragments in a ViewPager with a row of page marks. onCreate builds the app
 * indexing client and draws the marks with the first one selected. It then fills the pager with
 * GraphFragment1 to GraphFragment3 through FragmentListPagerAdapter, and only after that registers
 * a PageChangeListener holding this activity. onStart and onStop start and end an app indexing
 * view action around connecting and disconnecting the client.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Vector;

public class graphadaptersampleactivity extends android.support.v7.app.AppCompatActivity {
	// App indexing client
	private com.google.android.gms.common.api.GoogleApiClient apiClient;

	/**
	 * Number of page marks drawn; setupPager adds three fragments, so both counts must stay equal
	 * for each page to have one mark.
	 */
	private final int pageCount = 3;

	FragmentListPagerAdapter pagerAdapter;
	ViewPager pager;
	int currentPage;
	LinearLayout pageMarkLayout;

	ImageView backButton;

	private View.OnClickListener clickListener;

	/**
	 * Runs before onCreate, so the listener is given the activity before any of its views exist.
	 */
	public graphadaptersampleactivity() {
		clickListener = new ButtonTextToastListener(this);
	}

	private void setupPager() {
		List<Fragment> fragments = new Vector<>();

		// Fragment.instantiate creates each fragment by class name through its public no-argument
		// constructor; list order is page order.
		fragments.add(Fragment.instantiate(this, GraphFragment1.class.getName()));
		fragments.add(Fragment.instantiate(this, GraphFragment2.class.getName()));
		fragments.add(Fragment.instantiate(this, GraphFragment3.class.getName()));

		pagerAdapter = new FragmentListPagerAdapter(this, getSupportFragmentManager(), fragments);
		pager = (ViewPager)this.findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
	}

	private void setupPageMarks() {
		for (int i = 0; i < pageCount; i++) {
			ImageView pageMarkItem = new ImageView(getApplicationContext());

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			pageMarkItem.setLayoutParams(params);

			// Only the first mark uses page_select, matching currentPage = 0 and the pager's first
			// page.
			if (i == 0) {
				pageMarkItem.setBackgroundResource(R.drawable.page_select);
			} else {
				pageMarkItem.setBackgroundResource(R.drawable.page_not);
			}

			pageMarkLayout.addView(pageMarkItem);
		}
		
		currentPage = 0;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.graphviewpager);
		getWindow().setStatusBarColor(Color.parseColor("#b11424"));
		Toolbar toolbar = (Toolbar) findViewById(R.id.graph);
		setSupportActionBar(toolbar);

		apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this).addApi(com.google.android.gms.appindexing.AppIndex.API).build();

		pageMarkLayout = (LinearLayout) findViewById(R.id.page_mark);

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new FinishClickListener(this));

		// setupPager assigns pager, so it must run before the listener is set on the next line;
		// swapping them would throw a NullPointerException.
		setupPageMarks();
		setupPager();
		pager.setOnPageChangeListener(new PageChangeListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_report, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();

		// Every item goes to the superclass handler regardless of id.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();

		// The client connects before the view action starts; onStop ends the action and then
		// disconnects.
		apiClient.connect();
		com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action
				.newAction("http://schema.org/ViewAction", "result Page",
						Uri.parse("http://host/path"),
						Uri.parse("android-app://com.dalriro.ksbksb.bodyfatscale/http/host/path"));
		com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(apiClient, viewAction);
	}

	@Override
	public void onStop() {
		super.onStop();

		// Built with the same arguments as in onStart so that end matches the started action.
		com.google.android.gms.appindexing.Action viewAction = com.google.android.gms.appindexing.Action
				.newAction("http://schema.org/ViewAction", "result Page",
						Uri.parse("http://host/path"),
						Uri.parse("android-app://com.dalriro.ksbksb.bodyfatscale/http/host/path"));
		com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(apiClient, viewAction);
		apiClient.disconnect();
	}
}
