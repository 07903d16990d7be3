/*
 * Shows one logged measurement as a nine-page swipeable screen with a row of page dots. onCreate
 * builds the dots and the pager first, then copies the intent extras sent by LogItemClickListener
 * into public static fields, so the values are shared by every instance and replaced on each
 * launch. The page-change listener is attached last because it needs the ViewPager that setupPager
 * assigns.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Vector;

public class logPagerAdapterSampeActivity extends android.support.v7.app.AppCompatActivity
{
	/**
	 * Must equal the number of fragments added in setupPager, since it sizes the dot row.
	 */
	private final int pageCount = 9;
	
	ImageView backButton;
	/**
	 * These fields are reassigned on every launch, and a missing extra sets a field to null,
	 * replacing its empty-string default.
	 */
	public static String
	weight = "",	water = "", muscle = "", bone = "",
	glue = "", mess1 = "", mess2 = "",
	gluePurposeText = "",
	checkGlue = "" ,
	weightLog = "", waterLog = "", muscleLog = "", fatLog= "", fat2Log = "", boneLog = "",
	glueLog = "", mess1Log = "", mess2Log = "";
	
	public static String bodyFat1="",bodyFat2 = "";  // 지방 퍼센트
	
	FragmentListPagerAdapter2 pagerAdapter;
	ViewPager viewPager;
	int pageIndex;
	LinearLayout pageMarkLayout;
	
	@Override
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.viewpager_log);
		
		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
		
		pageMarkLayout = (LinearLayout)findViewById(R.id.page_mark);
		setupPageMarks();
		setupPager();
		
		// 각각의 측정 값들을 받아옴!
		// savedInstanceState - 이용 안할거임!
				Intent i = getIntent(); 
				// Keys mirror the ones LogItemClickListener puts; the two body fat values go into
				// bodyFat1 and bodyFat2.
				weight = i.getStringExtra("logpage_weight");
				water = i.getStringExtra("logpage_water");
				muscle = i.getStringExtra("logpage_muscle");
				bodyFat1 = i.getStringExtra("logpage_bodyfat1");
				bodyFat2 = i.getStringExtra("logpage_bodyfat2");
				bone = i.getStringExtra("logpage_bone");
				glue = i.getStringExtra("logpage_glue");
				mess1 = i.getStringExtra("logpage_mess1");
				mess2 = i.getStringExtra("logpage_mess2");
				gluePurposeText = i.getStringExtra("logpage_gluepurposetext");
			    checkGlue = i.getStringExtra("checkglue");  		
				weightLog = i.getStringExtra("weightlog"); 
				fatLog= i.getStringExtra("fatlog");  
				fat2Log = i.getStringExtra("fat2log");
				waterLog = i.getStringExtra("waterlog");  
				muscleLog = i.getStringExtra("musclelog"); 
				boneLog = i.getStringExtra("bonelog");  
				glueLog = i.getStringExtra("logpage_gluelog");
				mess1Log = i.getStringExtra("logpage_mess1log");  
				mess2Log = i.getStringExtra("logpage_mess2log");  
				
		backButton = (ImageView)findViewById(R.id.logfragmentback);
		backButton.setOnClickListener(new CloseButtonListener(this));
		
		LinearLayout back = (LinearLayout)findViewById(R.id.logadpaterbackground);
		back.setBackgroundDrawable(getResources().getDrawable(R.drawable.logweight));
		
		viewPager.setOnPageChangeListener(new PageIndicatorListener(this));
	}
	
private View.OnClickListener pageClickListener = new LogClickListener(this);

/**
 * Adds one 20 by 20 pixel dot per page, draws the first as selected, and resets pageIndex to 0 to
 * match it.
 */
private void setupPageMarks()
{
	for(int i = 0 ; i < pageCount ; i++)
	{
		ImageView im = new ImageView(this.getApplicationContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
		im.setLayoutParams(params);

		if(i == 0)
			im.setBackgroundResource(R.drawable.page_select);
		else
			im.setBackgroundResource(R.drawable.page_not);
		
		this.pageMarkLayout.addView(im);
	}
	
	this.pageIndex = 0;
}

private void setupPager()
{
	// The order of this list is the swipe order, so LogFragment is page 0, the page the first dot
	// marks.
	List<Fragment> fragments = new Vector<Fragment>();
	
	fragments.add(Fragment.instantiate(this, LogFragment.class.getName()));                     
	fragments.add(Fragment.instantiate(this, BodyFatGradeFragment.class.getName()));
	fragments.add(Fragment.instantiate(this, BodyFatPercentFragment.class.getName()));
	fragments.add(Fragment.instantiate(this, BodyWaterFragment.class.getName()));
	fragments.add(Fragment.instantiate(this, MuscleMassFragment.class.getName()));
	fragments.add(Fragment.instantiate(this, BoneMassFragment.class.getName()));
	fragments.add(Fragment.instantiate(this, GlueLogFragment.class.getName()));
	fragments.add(Fragment.instantiate(this, BloodPressure1LogFragment.class.getName()));
	fragments.add(Fragment.instantiate(this, BloodPressure2LogFragment.class.getName()));
	
	this.pagerAdapter = new FragmentListPagerAdapter2(this, getSupportFragmentManager(), fragments);
	this.viewPager = (ViewPager)findViewById(R.id.pager);
	this.viewPager.setAdapter(this.pagerAdapter);
	
	// Retains up to six pages on each side of the current one, so with nine pages most fragments
	// stay alive while swiping.
	this.viewPager.setOffscreenPageLimit(6);
}
}
