/*
 * Handles the daily body-fat reminder broadcast. It reads the newest row of the "alarm" table.
 * When that row's yesno1 column is "1", it posts a notification that opens Devicelist_alert and
 * plays one of three sounds chosen by the sound column, but only if the ringer is in normal mode.
 * It then books itself again for one day later. When yesno1 is not "1", nothing is shown and no
 * next alarm is booked from here. onReceive fills the fields on every call, and stopMediaPlayer
 * clears the player it last started.
 */
package com.dalriro.bodyfatscale;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;
import java.util.GregorianCalendar;

//브로드캐스트 된 알람을 처리하는 클래스
public class Alarm_Receive extends BroadcastReceiver {

	/**
	 * Opened anew in each onReceive from the broadcast's context.
	 */
	BodyFatDatabase db;
	AlarmManager alarmManager;
	//알람 시간 설정을 위한함수
	private GregorianCalendar mCalendar;
	//현재날짜 확인용
	Calendar now;

	PendingIntent alarmIntent;
	//초이스칼럼
	String yesNo8;
	//알람on/off 칼럼
	String yesNo1;
	//알람음 칼럼
	String yesNo2;
	//알람음 재생
	MediaPlayer mp;
	Calendar ca = Calendar.getInstance();
	
	//알람음을 중단하기 위한 func
	public void stopMediaPlayer() {
		// Stops and releases the player this instance last started, then nulls the field, so a
		// second call does nothing; if stop throws IllegalStateException, the trace is printed and
		// mp keeps its value.
		try {
			if (mp != null) {
				mp.stop();
				mp.release();
				mp = null;
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The order of steps is: load settings, notify, play a sound, then book the next alarm from
	 * the moment of this call.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onReceive(Context context, Intent intent) {

		alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		//현재날짜/시간정보추출
		now = Calendar.getInstance();
		//알람 현재 시간설정
		mCalendar = new GregorianCalendar();
		//디비 접속
		db = new BodyFatDatabase(context);
		
		//"캘린더" 정보테이블 호출
		db.query("calendar",null,null,null,null);
		
		//알람설정값 확인하기 위해 "알람" 정보테이블의 정보를 불러옴
		Cursor cc = db.query("alarm",null,null,null,null);
		// Only the newest row is read, as it holds the current settings; on an empty table this
		// move fails and the count check below skips the reads.
		cc.moveToLast();
	
 		// With no rows, the setting fields keep their old values, which are null on a fresh
 		// receiver instance.
 		if(cc.getCount()>0){
			yesNo8 = cc.getString(cc.getColumnIndex("yesno8"));
			yesNo1 = cc.getString(cc.getColumnIndex("yesno1"));
			yesNo2 = cc.getString(cc.getColumnIndex("sound"));
 		}
 		
 		// Putting the constant first makes a null setting simply count as off.
 		if("1".equals(yesNo1)){
 		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent pendingIntent = new Intent(context,Devicelist_alert.class);
		// Request code 0 and flags 0, so tapping the notification starts Devicelist_alert.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, pendingIntent, 0);
		
		Notification.Builder builder = new Notification.Builder(context);
		builder.setSmallIcon(R.drawable.mainlogo);
		builder.setWhen(System.currentTimeMillis());
		builder.setNumber(1);
		
		builder.setContentTitle("Northwind Scale");
		builder.setContentText("Please keep body fat management!");
		builder.setContentIntent(contentIntent);
		builder.setAutoCancel(true);
		builder.setPriority(Notification.PRIORITY_MAX);
		
		// Alarm_Receive2 also uses id 1, so the newer reminder replaces whichever of the two is
		// showing.
		nm.notify(1, builder.build());
	
		
		
		AudioManager audioManager2 = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
		
		// A sound value of "1", "2" or "3" picks mp1, mp2 or mp3; any other value plays nothing,
		// and silent or vibrate ringer modes skip playback too.
		if(yesNo2.equals("1")) {
			if(audioManager2.getRingerMode() == AudioManager.RINGER_MODE_NORMAL){
			 try{
					// The previous player is released before a new one is made, so this instance
					// never plays two clips at once.
					stopMediaPlayer();
					mp = new MediaPlayer();
					mp = MediaPlayer.create(context.getApplicationContext(), R.raw.mp1);
					mp.setLooping(false);
					mp.start();
		       }catch (IllegalStateException e) {
					e.printStackTrace();
		       }
				}
		}
		
		if(yesNo2.equals("2")) {
			if(audioManager2.getRingerMode() == AudioManager.RINGER_MODE_NORMAL){
			 try{
					stopMediaPlayer();
					mp = new MediaPlayer();
					mp = MediaPlayer.create(context.getApplicationContext(), R.raw.mp2);
					mp.setLooping(false);
					mp.start();
		       }catch (IllegalStateException e) {
					e.printStackTrace();
		       }
				}
		}
		
		if(yesNo2.equals("3")) {
			if(audioManager2.getRingerMode() == AudioManager.RINGER_MODE_NORMAL){
			 try{
					stopMediaPlayer();
					mp = new MediaPlayer();
					mp = MediaPlayer.create(context.getApplicationContext(), R.raw.mp3);
					mp.setLooping(false);
					mp.start();
		       }catch (IllegalStateException e) {
					e.printStackTrace();
		       }	   
				}
		}
		//오늘 날짜를 디폴트 값으로 
		//setAlarmmanager의 인자값을 오늘날짜/시간으로 설정하기 위함
		int iii1 = now.get(Calendar.YEAR);
		// MONTH is zero-based: adding 1 here and subtracting it again in set leaves the month
		// unchanged, e.g. January gives 0, then 1, then 0.
		int iii2 = now.get(Calendar.MONTH)+1;
		int iii3 = now.get(Calendar.DAY_OF_MONTH);
		int iii4 = now.get(Calendar.HOUR_OF_DAY);
		// Seconds and milliseconds are never set, so mCalendar keeps the values it had when
		// created in this call and ends up at about the moment of receipt.
		int iii5 = now.get(Calendar.MINUTE);
		
		
		//현재시간에 맞춰 알람 시간 설정.
		mCalendar.set(iii1, iii2 -1, iii3, iii4 , iii5);
		
		//알람수신자 명시적 인텐트 생성.	
		Intent receiverIntent = new Intent(context, Alarm_Receive.class);
		//PendingIntent 생성.
		alarmIntent = PendingIntent.getBroadcast(context, 0, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		//알람 예약. 하루 뒤 같은 시간
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			
		// One day is 1000*60*60*24 = 86,400,000 ms, so an alarm received at 07:30:15 books the
		// next one for 07:30:15 the following day; because the PendingIntent matches the one from
		// the previous call, AlarmManager replaces any alarm still pending for it.
		alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(mCalendar.getTimeInMillis()+1000*60*60*24, alarmIntent), alarmIntent);
		Log.e("버전체크", String.valueOf(Build.VERSION.RELEASE));
		}
		
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
			
		// Before API 21, a plain RTC_WAKEUP alarm is set for the same moment instead.
		alarmManager.set(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis()+1000*60*60*24, alarmIntent);
		Log.e("버전체크", String.valueOf(Build.VERSION.RELEASE));
		}
 		}
 
	}
 }
