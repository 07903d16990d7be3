/*
 * Backs a ListView of scanned Bluetooth devices, keeping the rows in the owning
 * DeviceScanActivity's devices list rather than in a field of its own. The adapter methods and the
 * activity share that one list, so both sides see the same contents. Rows use a ViewHolder cached
 * in each row view's tag.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class DeviceListAdapter extends BaseAdapter {
    final DeviceScanActivity activity;
    private LayoutInflater inflater;

    public DeviceListAdapter(DeviceScanActivity activity) {
        super();
        this.activity = activity;
        // Any earlier contents of the activity's list are dropped when an adapter is constructed.
        this.activity.devices = new ArrayList<>();
        inflater = this.activity.getLayoutInflater();
    }

    public BluetoothDevice getDevice(int position) {
        return activity.devices.get(position);
    }

    public void clear() {
        activity.devices.clear();
    }

    /**
     * Duplicates are skipped through List.contains, so repeated scan results for the same device
     * add one row. Neither this method nor clear notifies the ListView; the change shows once
     * notifyDataSetChanged is called.
     */
    public void addDevice(BluetoothDevice device) {
        if (!activity.devices.contains(device)) {
            activity.devices.add(device);
        }
    }

    @Override
    public int getCount() {
        return activity.devices.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.devices.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable across clear and re-add.
        return i;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // General ListView optimization code.
        if (view == null) {
            // A new row is inflated and its two TextViews are cached only when no recycled view is
            // offered. A recycled view reuses its tagged holder, so the lookups happen once per
            // row view.
            view = inflater.inflate(R.layout.listitem_device, null);
            viewHolder = new ViewHolder();
            viewHolder.address = (TextView) view.findViewById(R.id.device_address);
            viewHolder.name = (TextView) view.findViewById(R.id.device_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        BluetoothDevice device = activity.devices.get(i);
        final String deviceName = device.getName();
        // A null or empty name falls back to the unknown_device string. For example, a device
        // reporting "" shows that label above its address.
        if (deviceName != null && deviceName.length() > 0)
            viewHolder.name.setText(deviceName);
        else
            viewHolder.name.setText(R.string.unknown_device);
        viewHolder.address.setText(device.getAddress());
        return view;
    }

}
