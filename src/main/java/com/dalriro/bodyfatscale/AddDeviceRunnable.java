/*
 * Runs on the UI thread for one scan result: adds the device to the scan list adapter and redraws
 * the list, then, for each entry in the activity's device list whose name equals the scale name
 * tested below, simulates a list click on that position and finishes the scan activity.
 */
package com.dalriro.bodyfatscale;

import android.bluetooth.BluetoothDevice;

class AddDeviceRunnable
implements Runnable
{
final BluetoothDevice device;
final ScanResultCallback parent;

AddDeviceRunnable(ScanResultCallback parent, BluetoothDevice device)
{
 this.parent = parent; this.device = device;
}

@Override
public void run()
{
 this.parent.activity.leDeviceListAdapter.addDevice(this.device);
 this.parent.activity.leDeviceListAdapter.notifyDataSetChanged();

 for (int i = 0; i < this.parent.activity.devices.size(); i++)
 {
   // Automatically select the scale once it shows up in the scan results
   if ((((BluetoothDevice)this.parent.activity.devices.get(i)).getName() != null) && (!((BluetoothDevice)this.parent.activity.devices.get(i)).getName().equals("")) && (((BluetoothDevice)this.parent.activity.devices.get(i)).getName().equals("Chipsea-BLE")))
   {
     DeviceScanActivity scanActivity = this.parent.activity;
     // Passed as the click id: with 3 items in the adapter and a match at i = 1, j is 4.
     int j = this.parent.activity.leDeviceListAdapter.getCount() + i;
     scanActivity.onListItemClick(null, null, i, j);
     this.parent.activity.finish();
   }
 }
}
}
