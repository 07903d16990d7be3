/*
 * Holds one log row's measured values and rating labels, captured when the adapter builds that
 * row's detail panel, and on a click starts logPagerAdapterSampeActivity with them as string
 * extras. The extra keys are the ones that activity reads back in onCreate, so a key renamed on
 * one side must be renamed on the other.
 */
package com.dalriro.bodyfatscale;

import android.content.Intent;
import android.view.View;

class LogItemClickListener implements View.OnClickListener{ // 로그 보기 클릭리스너 클래스
	/**
	 * The adapter is kept only to reach logPage, which provides the context and startActivity.
	 */
	final LogExpandableAdapter parentAdapter;
	final String weight,water,muscle,fat,fat2,bone,glue,mess1,mess2,checkglue;
	final String weightlog,fatlog,fat2log,waterlog,musclelog,bonelog,gluelog,mess1log,mess2log;
	
	LogItemClickListener(LogExpandableAdapter p,
			String weight,String water,String muscle
			,String fat,String fat2,String bone,
			String  glue,String mess1,String mess2,String checkglue,
			String Weightlog,String fatlog,String fat2log
			,String waterlog,String musclelog,String bonelog,String gluelog,String mess1log,String mess2log)
	{
       parentAdapter = p;
       this.weight = weight;
       this.water = water;
       this.muscle = muscle;
       this.fat = fat;
       this.fat2 = fat2;
       this.bone = bone;
       this.glue = glue;
       this.mess1 = mess1;
       this.mess2 = mess2;
       this.checkglue = checkglue;
       
       weightlog = Weightlog;
       this.fatlog = fatlog;
       this.fat2log = fat2log;
       this.waterlog = waterlog;
       this.musclelog = musclelog;
       this.bonelog = bonelog;
       this.gluelog = gluelog;
       this.mess1log = mess1log;
       this.mess2log = mess2log;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parentAdapter.logPage.getApplicationContext(),logPagerAdapterSampeActivity.class);
		// String.valueOf on a String field turns a null into the text "null", while the label
		// extras below are passed as they are and can stay null.
		intent.putExtra("logpage_weight",String.valueOf(weight));  // 원본데이터
		intent.putExtra("logpage_water",String.valueOf(water));
		intent.putExtra("logpage_muscle",String.valueOf(muscle));
		intent.putExtra("logpage_bodyfat1",String.valueOf(fat));
		intent.putExtra("logpage_bodyfat2",String.valueOf(fat2));
		intent.putExtra("logpage_bone",String.valueOf(bone));
		intent.putExtra("logpage_glue",String.valueOf(glue));
		intent.putExtra("logpage_mess1",String.valueOf(mess1));
		intent.putExtra("logpage_mess2",String.valueOf(mess2));
		// The glucose label is graded from this row's own reading, with the adapter's ranges.
		intent.putExtra("logpage_gluepurposetext",glueStatus());
		intent.putExtra("checkglue",checkglue);
		
		intent.putExtra("weightlog", weightlog);
		intent.putExtra("fatlog", fatlog);
		intent.putExtra("fat2log", fat2log);
		intent.putExtra("waterlog", waterlog);
		intent.putExtra("musclelog", musclelog);
		intent.putExtra("bonelog", bonelog);
		intent.putExtra("logpage_gluelog", gluelog);
		intent.putExtra("logpage_mess1log", mess1log);
		intent.putExtra("logpage_mess2log", mess2log);
			
		parentAdapter.logPage.startActivity(intent);	
	}

	/**
	 * Returns Normal or Warning using the same inclusive ranges getChildView uses for the glucose
	 * colour; for example glue "85" gives Normal with checkglue "1" but Warning with "2". Any
	 * other checkglue gives an empty string, and a non-numeric glue in modes "1" or "2" throws
	 * NumberFormatException.
	 */
	private String glueStatus() {
		if (checkglue.equals("1")) {
			return Integer.parseInt(glue) >= 70 && Integer.parseInt(glue) <= 100 ? "Normal" : "Warning";
		}
		if (checkglue.equals("2")) {
			return Integer.parseInt(glue) >= 90 && Integer.parseInt(glue) <= 140 ? "Normal" : "Warning";
		}
		return "";
	}
}
