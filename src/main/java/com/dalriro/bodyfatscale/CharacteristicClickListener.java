/*
 * Handles a click on a characteristic row in the GATT services list. It looks up the
 * characteristic by group and child position in the activity's gattCharacteristics, asks the
 * activity's BLE service to read it, and subscribes to it when it supports notifications. The
 * activity's notifyCharacteristic field records the characteristic subscribed here most recently.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;

class CharacteristicClickListener implements ExpandableListView.OnChildClickListener
{
    final DeviceControlActivity activity;
    
    CharacteristicClickListener(DeviceControlActivity activity) {
            this.activity = activity;
    }

    @Override
    @TargetApi(18)
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
    {
        // Returns false, leaving the click unconsumed, until gattCharacteristics has been filled.
        if (this.activity.gattCharacteristics != null)
        {
            // Throws if either position is outside the lists; GattUpdateReceiver calls this with
            // group 7, child 0.
            BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic)((ArrayList)this.activity.gattCharacteristics.get(groupPosition)).get(childPosition);
            final int charaProp = characteristic.getProperties();
            // This branch runs only when the characteristic's properties include reading.
            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0)
            {
                // Before the read, any earlier subscription is turned off and its reference
                // cleared.
                if (this.activity.notifyCharacteristic != null)
                {
                    this.activity.bluetoothLeService.setCharacteristicNotification(this.activity.notifyCharacteristic, false);
                    this.activity.notifyCharacteristic = null;
                }
                this.activity.bluetoothLeService.readCharacteristic(characteristic);
            }
            // Notification is turned on only for a clicked characteristic that supports it.
            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0)
            {
            	this.activity.notifyCharacteristic = characteristic;
            	this.activity.bluetoothLeService.setCharacteristicNotification(characteristic, true);
            }
            return true;
        }
        return false;
    }
}
