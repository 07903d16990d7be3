package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Vector;

/**
 * The profile wizard: name, sex, birth date, height and goal weight on five pages, with a mark per
 * page, next and previous controls and a close control. Next on the last page stores the profile.
 */
public class introPagerAdapterSampeActivity extends AppCompatActivity {
    /**
     * Must equal the number of pages added below; it sets how many page marks are drawn.
     */
    private final int pageCount = 5;

    ViewPager viewPager;
    ImageView nextButton, prevButton;
    LinearLayout pageMarkLayout;
    int currentPage;
    BodyFatDatabase dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_viewpager);
        dbHelper = new BodyFatDatabase(this);

        pageMarkLayout = (LinearLayout) findViewById(R.id.page_mark);
        for (int i = 0; i < pageCount; i++) {
            ImageView mark = new ImageView(this);
            mark.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Only the first mark starts selected, matching currentPage 0.
            mark.setBackgroundResource(i == 0 ? R.drawable.page_select : R.drawable.page_not);
            pageMarkLayout.addView(mark);
        }
        // Page 0 is the name page, the one the pager shows first.
        currentPage = 0;

        // The page order is the one NextTouchListener checks: name, sex, birth date, height, goal.
        List<Fragment> pages = new Vector<>();
        pages.add(Fragment.instantiate(this, IntroNameFragment.class.getName()));
        pages.add(Fragment.instantiate(this, IntroSexFragment.class.getName()));
        pages.add(Fragment.instantiate(this, IntroBirthdayFragment.class.getName()));
        pages.add(Fragment.instantiate(this, HeightFragment.class.getName()));
        pages.add(Fragment.instantiate(this, GoalFragment.class.getName()));
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new IntroPagerAdapter(this, getSupportFragmentManager(), pages));
        viewPager.setOnPageChangeListener(new PageChangeListener2(this));
        // true draws the pages last to first while the transformer runs.
        viewPager.setPageTransformer(true, new IntroPageTransformer(this));

        nextButton = (ImageView) findViewById(R.id.intro_next);
        prevButton = (ImageView) findViewById(R.id.intro_prev);
        // Touch listeners rather than click listeners, so they receive every touch event, not only
        // a finished tap.
        nextButton.setOnTouchListener(new NextTouchListener(this));
        prevButton.setOnTouchListener(new PreviousTouchListener(this));
        // The first page has no previous one; the page listener shows the control on the others.
        prevButton.setVisibility(View.INVISIBLE);
        findViewById(R.id.intro_close).setOnClickListener(new FinishClickListener2(this));
    }
}
