/*
 * Ends a BLE scan: clears the activity's scanning flag, stops the scan registered with its
 * leScanCallback, and rebuilds the options menu.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;

class StopScanRunnable
		implements Runnable
{
	final DeviceScanActivity activity;

	StopScanRunnable(DeviceScanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	@TargetApi(18)
	public void run()
	{
		this.activity.scanning = false;
		this.activity.bluetoothAdapter.stopLeScan(this.activity.leScanCallback);
		this.activity.invalidateOptionsMenu();
	}
}
