/*
 * Handles the second reminder broadcast. It reads the newest row of the "alarm" table and, when
 * its yesno8 column is "1", posts a notification warning about overeating and heavy drinking. It
 * also plays the sound chosen by the sound column. Unlike Alarm_Receive, it books no next alarm,
 * so any repeat depends on whoever sends this broadcast. onReceive and stopMediaPlayer share the
 * mp field, with the last started player stopped before a new one.
 */
package com.dalriro.bodyfatscale;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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

import java.util.Calendar;

//브로드캐스트 된 yesno8 알림을 처리하는 클래스
public class Alarm_Receive2 extends BroadcastReceiver {

	BodyFatDatabase db;
	//현재날짜 확인용
	Calendar ca = Calendar.getInstance();
	//초이스
	String yesNo8;
	//알람음 칼럼
	String yesNo2;
	//알람음 재생
	MediaPlayer mp;
	//알람을 중단하기 위한 func
	public void stopMediaPlayer() {
		// Releases the last player and nulls the field; if stop throws, the exception is printed
		// and mp is left as it was.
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

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onReceive(Context context, Intent intent) {

		db = new BodyFatDatabase(context);
		//알람설정값 확인하기 위해 "알람" 정보테이블의 정보를 불러옴
		Cursor cc = db.query("alarm",null,null,null,null);
 		// The move to the newest row happens only when a row exists; on an empty table both
 		// settings stay null and the check below treats the reminder as off.
 		if(cc.getCount()>0){
			cc.moveToLast();
			yesNo8 = cc.getString(cc.getColumnIndex("yesno8"));
			yesNo2 = cc.getString(cc.getColumnIndex("sound"));
 		}
 		
 		if("1".equals(yesNo8)){
 	 		
 	 		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
 			Intent pendingIntent = new Intent(context,Devicelist_alert.class);
 			// FLAG_UPDATE_CURRENT reuses the matching PendingIntent for Devicelist_alert with
 			// request code 0 and updates it in place.
 			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
 			
 			Notification.Builder builder = new Notification.Builder(context);
 			builder.setSmallIcon(R.drawable.mainlogo);
 			builder.setWhen(System.currentTimeMillis());
 			builder.setNumber(1);
 			
 			builder.setContentTitle("Northwind Scale");
 			builder.setContentText("Please note overeating and heavy drinking!");
 			builder.setContentIntent(contentIntent);
 			builder.setAutoCancel(true);
 			builder.setPriority(Notification.PRIORITY_MAX);
 			
 			// Shares notification id 1 with Alarm_Receive, so either reminder replaces the other.
 			nm.notify(1, builder.build());
 		
 			
 		AudioManager audioManager2 = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
 			
 			// Values "1" to "3" pick mp1 to mp3 and play only in normal ringer mode; any other
 			// value stays silent.
 			if(yesNo2.equals("1")) {
 				if(audioManager2.getRingerMode() == AudioManager.RINGER_MODE_NORMAL){
 				 try{
 						stopMediaPlayer();
 						// MediaPlayer.create returns a player that is already prepared, so start
 						// can follow at once.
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
 						mp = MediaPlayer.create(context.getApplicationContext(), R.raw.mp3);
 						mp.setLooping(false);
 						mp.start();
 			       }catch (IllegalStateException e) {
 						e.printStackTrace();
 			       }	   
 					}
 			}
 		}
	}
 
}
