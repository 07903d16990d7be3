/*
 * On click, reads the current local date and time, shows it as Unix seconds through displayTime,
 * and, when the BLE service is bound, writes a fixed 20-byte command frame through writeData. The
 * seconds value is also split into four bytes, once with masks and once through
 * DeviceControlActivity.longToBytes.
 */
package com.dalriro.bodyfatscale;

import android.view.View;

import java.util.Calendar;
import java.util.GregorianCalendar;

class SyncTimeClickListener implements View.OnClickListener {
	
	final DeviceControlActivity activity;
    
    SyncTimeClickListener(DeviceControlActivity activity) {
            this.activity = activity;
    }
    @Override
	public void onClick(View view) {
		// Fresh instances on each click, replacing the calendars the activity held before.
		activity.calendar = Calendar.getInstance();
		activity.gregorianCalendar = new GregorianCalendar();
		
		final int year = activity.calendar.get( Calendar.YEAR );
        // Calendar.MONTH counts from 0, so the +1 gives 1 to 12; GregorianCalendar.set counts
        // from 0 too, so it takes month - 1.
        final int month = activity.calendar.get( Calendar.MONTH ) + 1;
        final int day = activity.calendar.get( Calendar.DAY_OF_MONTH );
        final int hour = activity.calendar.get( Calendar.HOUR_OF_DAY );
        final int min = activity.calendar.get( Calendar.MINUTE );
        
        activity.gregorianCalendar.set(year, month - 1, day, hour, min);

    	// Dividing the milliseconds by 1000 gives Unix time in whole seconds; long division drops
    	// the remainder.
    	String testString=String.valueOf(activity.gregorianCalendar.getTimeInMillis()/1000); 
    	activity.displayTime(testString);
        
    	byte[] test0 = new byte[4];
    	// Byte 0 is the most significant: for 0x5A1B2C3D the four bytes are 0x5A, 0x1B, 0x2C,
    	// 0x3D. The int literal 0xff000000 widens to a sign-extended long mask, but the byte cast
    	// keeps only bits 24 to 31.
    	test0[0] = (byte) (((activity.gregorianCalendar.getTimeInMillis()/1000) & 0xff000000)>>24);
        test0[1] = (byte) (((activity.gregorianCalendar.getTimeInMillis()/1000) & 0xff0000)>>16);
        test0[2] = (byte) (((activity.gregorianCalendar.getTimeInMillis()/1000) & 0xff00)>>8);
        test0[3] = (byte) (((activity.gregorianCalendar.getTimeInMillis()/1000) & 0xff)>>0);
        
        // Each call recomputes the array for the same seconds value and keeps one entry, index 0
        // to 3.
        byte test1 = DeviceControlActivity.longToBytes(activity.gregorianCalendar.getTimeInMillis()/1000)[0];
        byte test2 = DeviceControlActivity.longToBytes(activity.gregorianCalendar.getTimeInMillis()/1000)[1];
        byte test3 = DeviceControlActivity.longToBytes(activity.gregorianCalendar.getTimeInMillis()/1000)[2];
        byte test4 = DeviceControlActivity.longToBytes(activity.gregorianCalendar.getTimeInMillis()/1000)[3];

        // Skips the write while no service is bound, since DeviceServiceConnection sets the
        // reference to null on disconnect.
        if(activity.bluetoothLeService != null)
        {
            // Fixed command frame; byte 17 is the XOR of bytes 1 and 16
            byte[] mbs = new byte[20];
            // The cast is needed because 0xCA (202) is outside the byte range of -128 to 127, so
            // it is stored as -54.
            mbs[0] = (byte) 0xCA;
            mbs[1] = 16;
            mbs[2] = 14;
            mbs[3] = 1;
            mbs[4] = 14;
            mbs[5] = 12;
            mbs[6] = 12;
            mbs[7] = 12;
            mbs[8] = 12;
            mbs[9] = 0;
            mbs[10] = 0;
            mbs[11] = 0;
            mbs[12] = 0;
            mbs[13] = 0;
            mbs[14] = 0;
            mbs[15] = 12;
            mbs[16] = (byte) 0xAF;
            // 16 is 0x10, so this byte is 0x10 ^ 0xAF = 0xBF, which Java stores as the negative
            // byte -65.
            mbs[17] = (byte) (mbs[1] ^ mbs[16]);
            mbs[18] = 0;
            mbs[19] = 0;
            activity.bluetoothLeService.writeData(mbs);
        }
	}
}
