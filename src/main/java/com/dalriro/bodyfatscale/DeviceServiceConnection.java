/*
 * Binds the control activity to its BLE service. On connect it takes the service from the
 * LocalBinder, initialises it and starts a connection to the activity's device address. On
 * disconnect it clears the reference, so the activity's null checks then skip the service.
 */
package com.dalriro.bodyfatscale;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

class DeviceServiceConnection implements ServiceConnection {

    final DeviceControlActivity activity;

   DeviceServiceConnection(DeviceControlActivity activity){
    	this.activity=activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder)
    {
    	this.activity.bluetoothLeService = ((LocalBinder) binder).getService();
        if (!this.activity.bluetoothLeService.initialize())
        {
            Log.e(DeviceControlActivity.TAG, "Unable to initialize Bluetooth");
            this.activity.finish();
        }
         this.activity.bluetoothLeService.connect(this.activity.deviceAddress);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName)
    {	
    	this.activity.bluetoothLeService = null;
    }
   
}
