/*
 * onResume installs a fresh DeviceListAdapter and starts an LE scan that reports to
 * ScanResultCallback. A StopScanRunnable posted at scan start ends it after SCAN_PERIOD, and
 * onPause stops it early and clears the list. Tapping a row stops scanning and opens activityslide
 * with the device's name and address as extras.
 */
package com.dalriro.bodyfatscale;

import android.app.ListActivity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Scans for Bluetooth LE devices for ten seconds and lists them; the scale is picked as soon as it
 * shows up, and a picked device opens the main screen connected to it.
 */
public class DeviceScanActivity extends ListActivity {
    /**
     * Ten seconds, in milliseconds.
     */
    private static final long SCAN_PERIOD = 10000;

    DeviceListAdapter leDeviceListAdapter;
    ArrayList<BluetoothDevice> devices;
    BluetoothAdapter bluetoothAdapter;
    boolean scanning;
    BluetoothAdapter.LeScanCallback leScanCallback;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Scan");
        handler = new Handler();
        bluetoothAdapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        leScanCallback = new ScanResultCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        leDeviceListAdapter = new DeviceListAdapter(this);
        setListAdapter(leDeviceListAdapter);
        // The scan restarts on every resume, so the list is rebuilt each time the screen returns.
        scanLeDevice(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanLeDevice(false);
        leDeviceListAdapter.clear();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        final BluetoothDevice device = leDeviceListAdapter.getDevice(position);
        // Stopped before leaving; onPause stops it again harmlessly.
        scanLeDevice(false);
        final Intent intent = new Intent(this, activityslide.class);
        intent.putExtra("DEVICE_NAME", device.getName());
        intent.putExtra("DEVICE_ADDRESS", device.getAddress());
        startActivity(intent);
    }

    private void scanLeDevice(final boolean enable) {
        if (enable) {
            // Each start schedules its own stop ten seconds later.
            handler.postDelayed(new StopScanRunnable(this), SCAN_PERIOD);
            scanning = true;
            bluetoothAdapter.startLeScan(leScanCallback);
        } else {
            scanning = false;
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
        // Requests a rebuild of the options menu after the scanning flag changes.
        invalidateOptionsMenu();
    }
}
