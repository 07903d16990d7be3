/*
 * A screen for inspecting one device's GATT services and characteristics. onCreate binds
 * BluetoothLeService through serviceConnection and starts a PeriodicRefreshRunnable thread.
 * onResume registers gattUpdateReceiver for the four service actions and reconnects if the service
 * is already bound; onPause unregisters it; onDestroy unbinds. displayGattServices fills the
 * expandable list and rebuilds gattCharacteristics in the same group and child order.
 * updateConnectionState moves its UI work onto the main thread, so it can be called from other
 * threads.
 */
package com.dalriro.bodyfatscale;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

/**
 * The GATT detail screen of one device: its connection state, its services and characteristics
 * (a tap reads or watches one), the data last received, and a button that sends the time-sync
 * frame.
 */
public class DeviceControlActivity extends Activity {
    static final String TAG = DeviceControlActivity.class.getSimpleName();

    boolean connected = false;
    String deviceAddress;
    BluetoothLeService bluetoothLeService;
    ExpandableListView gattServicesList;
    /**
     * A list of per-service lists. It is replaced whole on each display, so indexes from an
     * earlier service list never mix with new ones.
     */
    ArrayList gattCharacteristics = new ArrayList();
    BluetoothGattCharacteristic notifyCharacteristic;
    TextView connectionState;
    private TextView dataField;
    private TextView timeField;
    Calendar calendar;
    GregorianCalendar gregorianCalendar;
    /**
     * Built during field initialisation on the main thread, so runnables posted to it run on the
     * UI thread.
     */
    Handler handler = new Handler();
    final ExpandableListView.OnChildClickListener childClickListener = new CharacteristicClickListener(this);
    private final DeviceServiceConnection serviceConnection = new DeviceServiceConnection(this);
    private final GattUpdateReceiver gattUpdateReceiver = new GattUpdateReceiver(this);

    /**
     * The low four bytes of the value, high byte first.
     */
    static byte[] longToBytes(long value) {
        // The cast to int keeps only the low 32 bits. For example, 0x0102030405 becomes the bytes
        // 02 03 04 05, since ByteBuffer writes big-endian by default.
        return ByteBuffer.allocate(4).putInt((int) value).array();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gatt_services_characteristics);
        // If the extra is missing, the address is null and connect logs a warning and returns
        // false.
        deviceAddress = getIntent().getStringExtra("DEVICE_ADDRESS");
        ((TextView) findViewById(R.id.device_address)).setText(deviceAddress);
        gattServicesList = (ExpandableListView) findViewById(R.id.gatt_services_list);
        gattServicesList.setOnChildClickListener(childClickListener);
        connectionState = (TextView) findViewById(R.id.connection_state);
        dataField = (TextView) findViewById(R.id.data_value);
        timeField = (TextView) findViewById(R.id.time_value);
        findViewById(R.id.sync_time).setOnClickListener(new SyncTimeClickListener(this));
        // Binding completes asynchronously, so bluetoothLeService is still null during the first
        // onResume.
        bindService(new Intent(this, BluetoothLeService.class), serviceConnection, BIND_AUTO_CREATE);
        new Thread(new PeriodicRefreshRunnable(this)).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        // These action strings must match exactly those the service broadcasts, or the receiver
        // never fires.
        filter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        filter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        filter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        filter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        registerReceiver(gattUpdateReceiver, filter);
        // On the first resume the service has not arrived yet. On later resumes this reconnects to
        // the same address.
        if (bluetoothLeService != null) {
            bluetoothLeService.connect(deviceAddress);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with registerReceiver in onResume, so the receiver is registered only while the
        // screen is resumed.
        unregisterReceiver(gattUpdateReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
        // Cleared so that a later onResume skips the reconnect rather than using a released
        // service.
        bluetoothLeService = null;
    }

    void updateConnectionState(int resId) {
        runOnUiThread(new SetTextRunnable(this, resId));
    }

    void clearUI() {
        // The cast selects the ExpandableListAdapter overload of setAdapter; the inherited
        // ListAdapter overload throws on this view.
        gattServicesList.setAdapter((SimpleExpandableListAdapter) null);
        dataField.setText("");
    }

    void displayData(String data) {
        // A null value leaves the last shown data in place.
        if (data != null) {
            dataField.setText(data);
        }
    }

    void displayTime(String time) {
        timeField.setText(time);
    }

    /**
     * One group per service with its characteristics as children; gattCharacteristics keeps the
     * characteristics in the same order for the tap listener.
     */
    void displayGattServices(List<BluetoothGattService> gattServices) {
        // A null list, as returned before connect or after close, leaves the current list
        // untouched.
        if (gattServices == null) return;
        ArrayList<HashMap<String, String>> serviceData = new ArrayList<HashMap<String, String>>();
        ArrayList<ArrayList<HashMap<String, String>>> characteristicData = new ArrayList<ArrayList<HashMap<String, String>>>();
        gattCharacteristics = new ArrayList();
        for (BluetoothGattService service : gattServices) {
            String uuid = service.getUuid().toString();
            HashMap<String, String> serviceRow = new HashMap<String, String>();
            // UUIDs missing from the GattAttributes table get the unknown-service string.
            serviceRow.put("NAME", GattAttributes.lookup(uuid, getString(R.string.unknown_service)));
            serviceRow.put("UUID", uuid);
            serviceData.add(serviceRow);
            ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
            ArrayList<BluetoothGattCharacteristic> characteristics = new ArrayList<BluetoothGattCharacteristic>();
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                characteristics.add(characteristic);
                HashMap<String, String> row = new HashMap<String, String>();
                uuid = characteristic.getUuid().toString();
                row.put("NAME", GattAttributes.lookup(uuid, getString(R.string.unknown_characteristic)));
                row.put("UUID", uuid);
                rows.add(row);
            }
            // Group g and child c in the adapter correspond to gattCharacteristics.get(g).get(c),
            // because both are filled in the same loop order.
            gattCharacteristics.add(characteristics);
            characteristicData.add(rows);
        }
        // Both levels use the same two-line row, with NAME in text1 and UUID in text2.
        gattServicesList.setAdapter(new SimpleExpandableListAdapter(this,
                serviceData, android.R.layout.simple_expandable_list_item_2,
                new String[]{"NAME", "UUID"}, new int[]{android.R.id.text1, android.R.id.text2},
                characteristicData, android.R.layout.simple_expandable_list_item_2,
                new String[]{"NAME", "UUID"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
