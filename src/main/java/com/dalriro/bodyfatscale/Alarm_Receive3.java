package com.dalriro.bodyfatscale;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

public class Alarm_Receive3 extends Activity {

	/*Body fat scale*/
 
	//디비 생성을위해	
	BodyFatDatabase db;
	String name;
	String birthYear;
	String birthMonth;
	String birthDate;
	String weight;
	String bodyFat=null;
	String bodyFat2=null;
	String firstPurpose=null;
	String targetWeight;
	
	String difference;
	
	//알람 결과 메시지 다이얼로그
	private MessageDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		//디비 생성
		db = new BodyFatDatabase(this);
	     
		//수신된 알람에 대한 결과 메시지를 위해 "BodyfatScale" 정보테이블의 정보를 불러옴
		Cursor bb = db.query("bodyfat",null,null,null,null);
		// Every query keeps only the last row of its table, which is the most recent entry.
		if(bb.getCount()>0){
		bb.moveToLast();
		//칼럼을 인식
		weight = bb.getString(bb.getColumnIndex("weight"));
		}
		bb.close();
	     
		//수신된 알람에 대한 결과 메시지를 위해 "회원정보" 정보테이블의 정보를 불러옴
		Cursor cc = db.query("first",null,null,null,null);
		if(cc.getCount()>0){
		cc.moveToLast();
	//칼럼을 인식
		name = cc.getString(cc.getColumnIndex("name"));
		birthYear = cc.getString(cc.getColumnIndex("birthyear"));
		birthMonth = cc.getString(cc.getColumnIndex("birthmonth"));
		birthDate = cc.getString(cc.getColumnIndex("birthdate"));
		
		}
		cc.close();
		
		Cursor dd = db.query("first2",null,null,null,null);
		if(dd.getCount()>0){
		dd.moveToLast();
		//칼럼을  인식
		targetWeight = dd.getString(dd.getColumnIndex("purposekg"));
		}
		dd.close();
		
		//사용자로 부터 Weight값과 TargetWeight의 차이를 계산하기 위해 서로 형변환을 해주어야함
		if(weight==null || targetWeight==null || birthYear==null){
			finish();
			return;
		}
		double weight2 = Double.parseDouble(weight);
		double targetWeight2 = Double.parseDouble(targetWeight);
		//차이계산
		double difference2 = Math.abs(weight2 - targetWeight2);
		//사용자로 부터 Weight값과 TargetWeight의 차이를 String값으로 다시 형변환을 해주어야함
		difference2 = Math.round(difference2*100.0)/100.0;
		difference = String.valueOf(difference2);
		
		
	      //생년월일처리를 위한 캘린더 클래스 실행
			Calendar birthday = Calendar.getInstance(); //회원생일 셋팅용	
			Calendar date2 = Calendar.getInstance(); //현재 날짜 확인용
			//캘린더에 회원 출생년월일값 셋팅을 위해 각각 INT형변환함
			int birthyear = Integer.parseInt(birthYear);
			birthday.set(Calendar.YEAR,birthyear);
			int birthmonth = Integer.parseInt(birthMonth);
			// Calendar months start at 0, so the stored month has one taken away.
			birthday.set(Calendar.MONTH,birthmonth-1);
			int birthdate = Integer.parseInt(birthDate);
			birthday.set(Calendar.DATE,birthdate);
			//년나이 계산
			int age1 = date2.get(date2.YEAR) - birthday.get(birthday.YEAR);
			int age2 = birthday.get(birthday.MONTH) - date2.get(date2.MONTH);
			int age3 = birthday.get(birthday.DATE) - date2.get(date2.DATE); 
			
			if(age2>0){
				age1--;
			}
			
		  
	    	// In the birth month itself, one is taken away only while the birth day is still
	    	// ahead.
	    	if(age2==0){
	    		if(age3>0){
		    		age1--;
		    	}
	    	}

	        TextView textWeight = new TextView(this);
	        TextView textTarget = new TextView(this);
	        TextView textDifference = new TextView(this);
	        TextView textAge = new TextView(this);

	        textWeight.setText(weight);
	        //구분을 위해 체중값 텍스트 폰트색 하늘색설정
	        int col = Color.parseColor("#00FFFF");
			textWeight.setTextColor(col);

			textTarget.setText(targetWeight);
			textTarget.setTextColor(Color.BLUE);
			
			textDifference.setText(difference);
			//구분을 위해 차이값 텍스트 폰트색 파란색설정
			textDifference.setTextColor(Color.BLUE);
			
			textAge.setText(String.valueOf(age1));
			//구분을 위해 차이값 텍스트 폰트색 파란색설정
			textDifference.setTextColor(Color.BLUE);
			
	         
	   	  //수신된 알람 결과값 다이얼로그 생성
			dialog = new MessageDialog(this,
				"\nDear "+name+"."+"\nYour physical age is "+textAge.getText().toString()+"."+"\nWeight is  "+textWeight.getText().toString()+"kg."+
				"\nYour target weight is "+textTarget.getText().toString()+"kg."+"\nYou have "+textDifference.getText().toString()+"kg."
				+"\nLeft to approach target weight.\n", dismissListener, actionListener);
	      	  dialog.show();

	      }
	   
	    //다이얼로그 첫 번째 버튼을 클릭했을때 호출되는 함수
	    private View.OnClickListener dismissListener = new View.OnClickListener() {

	        // The first button does nothing, so the dialog stays open.
	        public void onClick(View v) {
	        }

	    };
	    
	    //다이얼로그 두 번째 버튼을 클릭했을때 액티비티를 종료하기 위한 함수
	    private View.OnClickListener actionListener = new View.OnClickListener() {

		    public void onClick(View v) {
		    	Alarm_Receive3.this.finish();
		    }

		    };
    
	   
    
    }
