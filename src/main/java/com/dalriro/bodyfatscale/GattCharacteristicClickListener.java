/*
 * Reacts to a tap on a child row of activityslide's GATT characteristic list. It looks up the
 * characteristic by group and child position, issues a read when the characteristic is readable,
 * and switches notifications to it when it supports them. Only one characteristic is watched at a
 * time, and it is tracked in activityslide.notifyCharacteristic.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;
import android.view.View;
import android.widget.ExpandableListView;

class GattCharacteristicClickListener implements ExpandableListView.OnChildClickListener {
    final activityslide activity;

    GattCharacteristicClickListener(activityslide activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	@Override
    public boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition,
    		final int childPosition, final long id) {
    	if (activity.serviceCharacteristics != null) {
    		final BluetoothGattCharacteristic characteristic =
    				activity.serviceCharacteristics.get(groupPosition).get(childPosition);
    		final int charaProp = characteristic.getProperties();
    		// A characteristic that supports both read and notify is first unwatched here, then
    		// read, then watched again by the next block.
    		if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
    			// read a characteristic
    			if (activity.notifyCharacteristic != null) { // if already watching, stop watching.
    				activity.bluetoothService.setCharacteristicNotification(activity.notifyCharacteristic, false);
    				activity.notifyCharacteristic = null;
    			}
    			activity.bluetoothService.readCharacteristic(characteristic);
    		}
    			if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) { // if notify is available
    			activity.notifyCharacteristic = characteristic;
    			activity.bluetoothService.setCharacteristicNotification(characteristic, true);
    		}
    		// true marks the click as handled; false is returned below when the list data is not
    		// loaded yet.
    		return true;
    	}
    	return false;
    }
}
