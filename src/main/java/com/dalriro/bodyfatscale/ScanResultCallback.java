/*
 * Forwards each BLE scan result's device to the UI thread as an AddDeviceRunnable, which updates
 * the scan list there.
 */
package com.dalriro.bodyfatscale;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class ScanResultCallback
implements BluetoothAdapter.LeScanCallback
{
final DeviceScanActivity activity;

ScanResultCallback(DeviceScanActivity activity)
{
 this.activity = activity;
}

@Override
public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord)
{
 this.activity.runOnUiThread(new AddDeviceRunnable(this, device));
}
}
