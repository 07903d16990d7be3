/*
 * Turns the BLE service's broadcast actions into activity updates by matching each intent's action
 * against four fixed strings. Connect and disconnect set the activity's connected flag, update the
 * status text and rebuild the options menu; disconnect also clears the UI. Service discovery and
 * data arrival both redraw the service list and show the weight extra. Discovery also simulates a
 * click on group 7, child 0, which runs CharacteristicClickListener for that characteristic.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GattUpdateReceiver extends BroadcastReceiver {

    final DeviceControlActivity activity;

    GattUpdateReceiver(DeviceControlActivity activity) {
    	this.activity = activity;
    }

    @Override
    @TargetApi(11)
    public void onReceive(Context context, Intent intent) {
        // equals is called on each constant, so a null action matches no branch instead of
        // throwing.
        final String actionstr = intent.getAction();

        if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(actionstr))
        {
        	this.activity.connected = true;
        	activity.updateConnectionState(R.string.connected);
            activity.invalidateOptionsMenu();
        }
        else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(actionstr))
        {
            this.activity.connected = false;
            activity.updateConnectionState(R.string.disconnected);
            activity.invalidateOptionsMenu();
            activity.clearUI();
        }
        else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(actionstr))
        {
            this.activity.connected = true;
            activity.displayGattServices(this.activity.bluetoothLeService.getSupportedGattServices());
            activity.displayData(intent.getStringExtra("Extra_weight"));
            this.activity.childClickListener.onChildClick(this.activity.gattServicesList, null, 7, 0, 0L);
        }
        else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(actionstr))
        {
            // Re-renders the services and shows the data. The read and notify on group 7 stay armed
            // from services discovered: a read here would answer with another data event.
            this.activity.connected = true;
            activity.displayGattServices(this.activity.bluetoothLeService.getSupportedGattServices());
            activity.displayData(intent.getStringExtra("Extra_weight"));
        }
    }
}
