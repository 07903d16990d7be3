/*
 * Keeps one GATT connection to the scale on behalf of bound clients and turns what arrives into
 * broadcasts. initialize must succeed first, since connect refuses to run without the adapter it
 * fetches. connect either reuses the open connection for the same address or opens a new one with
 * gattCallback. The static broadcastUpdate checks each incoming frame before decoding it into
 * string extras. bluetoothGatt is the shared state: close and onUnbind drop it, and every GATT
 * method returns early while it is null.
 */
package com.dalriro.bodyfatscale;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Connects to the scale's GATT server and hands on what it sends: connection changes, the
 * discovered services and each measurement, as broadcasts.
 */
public class BluetoothLeService extends Service {
    static final String TAG = BluetoothLeService.class.getSimpleName();

    /**
     * Starts at 0; connect sets it to 1 whenever it opens a new connection.
     */
    int connectionState = 0;
    /**
     * Null until connect and again after close, so every GATT call below checks it first.
     */
    BluetoothGatt bluetoothGatt;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Remembered so that a second connect to the same address reuses bluetoothGatt instead of
     * opening another connection.
     */
    private String bluetoothDeviceAddress;
    private final GattCallback gattCallback = new GattCallback(this);
    private final IBinder binder = new LocalBinder(this);

    /**
     * Sends an intent that carries only the action, for events that have no data.
     */
    static void broadcastAction(BluetoothLeService service, String action) {
        service.sendBroadcast(new Intent(action));
    }

    /*
     * The measurement frame, 20 bytes, in the form of the command frames the app writes:
     *   [0]      0xCA
     *   [1]      0x11, a measurement
     *   [2..3]   weight in 0.1 kg, unsigned, high byte first
     *   [4..5]   body fat in 0.1 %
     *   [6..7]   water in 0.1 %
     *   [8..9]   muscle in 0.1 %
     *   [10..11] BMR in kcal
     *   [12]     visceral fat level
     *   [13]     bone in 0.1 kg
     *   [14..16] 0
     *   [17]     XOR of bytes 1 to 16
     *   [18..19] 0
     * A frame of another kind, or whose check byte does not match, carries no values.
     */
    static void broadcastUpdate(BluetoothLeService service, String action, BluetoothGattCharacteristic characteristic) {
        Intent intent = new Intent(action);
        byte[] frame = characteristic.getValue();
        // Byte 0 is masked because Java bytes are signed: 0xCA is stored as -54, and comparing it
        // unmasked with 202 would never match. 0x11 fits in a signed byte, so byte 1 needs no
        // mask.
        if (frame != null && frame.length == 20 && (frame[0] & 0xff) == 0xCA && frame[1] == 0x11) {
            // The check is the XOR of bytes 1 to 16. For example, 0x11, then 0x02 and 0xBC as the
            // weight bytes, with the rest 0: 0x11 ^ 0x02 = 0x13, and 0x13 ^ 0xBC = 0xAF, so byte
            // 17 must be 0xAF.
            byte check = 0;
            for (int i = 1; i <= 16; i++) {
                check ^= frame[i];
            }
            if (check == frame[17]) {
                // Weight bytes 0x02 0xBC give 700, which is formatted as "70.0". Locale.US keeps
                // the decimal point a dot on any device.
                intent.putExtra("Extra_weight", String.format(Locale.US, "%.1f", word(frame, 2) / 10.0));
                intent.putExtra("Extra_fat", String.format(Locale.US, "%.1f", word(frame, 4) / 10.0));
                intent.putExtra("Extra_water", String.format(Locale.US, "%.1f", word(frame, 6) / 10.0));
                intent.putExtra("Extra_muscle", String.format(Locale.US, "%.1f", word(frame, 8) / 10.0));
                // BMR stays in whole kcal, so it is not divided.
                intent.putExtra("Extra_BMR", String.valueOf(word(frame, 10)));
                intent.putExtra("Extra_visfat", String.valueOf(frame[12] & 0xff));
                // Bone is a single unsigned byte, so it cannot exceed 25.5.
                intent.putExtra("Extra_bone", String.format(Locale.US, "%.1f", (frame[13] & 0xff) / 10.0));
            }
        }
        // The intent is sent even when the frame was rejected. It then has no extras, and
        // receivers get null for every value.
        service.sendBroadcast(intent);
    }

    /**
     * Reads an unsigned 16-bit value, high byte first, in the range 0 to 65535. The masks stop
     * sign extension; for example, 0xBC would otherwise count as -68.
     */
    private static int word(byte[] frame, int at) {
        return ((frame[at] & 0xff) << 8) | (frame[at + 1] & 0xff);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // After close, bluetoothGatt is null, so the next connect opens a new connection even for
        // the same address.
        close();
        return super.onUnbind(intent);
    }

    public boolean initialize() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            Log.e(TAG, "Unable to initialize BluetoothManager.");
            return false;
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    /**
     * Connects to the device at the address; the same address again reuses the open connection.
     */
    public boolean connect(String address) {
        if (bluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        if (address.equals(bluetoothDeviceAddress) && bluetoothGatt != null) {
            // Returns the result of the reconnect request, not the result of a new connectGatt.
            return bluetoothGatt.connect();
        }
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        // autoConnect false asks for a direct connection attempt rather than waiting for the
        // device to appear.
        bluetoothGatt = device.connectGatt(this, false, gattCallback);
        bluetoothDeviceAddress = address;
        connectionState = 1;
        // True means only that the attempt began; the connection itself is established later.
        return true;
    }

    public void close() {
        if (bluetoothGatt == null) {
            return;
        }
        bluetoothGatt.close();
        bluetoothGatt = null;
    }

    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (bluetoothGatt != null) {
            bluetoothGatt.readCharacteristic(characteristic);
        }
    }

    /**
     * Turns notifications of the characteristic on or off, on the device too.
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (bluetoothGatt == null) {
            return;
        }
        // Setting the flag locally is not enough; the write to the client configuration descriptor
        // below tells the scale itself to start or stop sending.
        bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(GattAttributes.CLIENT_CHARACTERISTIC_CONFIG));
        // A characteristic without that descriptor gets only the local flag.
        if (descriptor != null) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(descriptor);
        }
    }

    public List<BluetoothGattService> getSupportedGattServices() {
        if (bluetoothGatt == null) {
            // Callers must handle null, which is returned before connect and after close.
            return null;
        }
        return bluetoothGatt.getServices();
    }

    /**
     * Writes a command frame to the scale's command characteristic.
     */
    public void writeData(byte[] data) {
        if (bluetoothGatt == null) {
            return;
        }
        // Looked up on each write. Before service discovery, getService returns null and the frame
        // is silently dropped.
        BluetoothGattService service = bluetoothGatt.getService(UUID.fromString(GattAttributes.SCALE_SERVICE));
        if (service == null) {
            return;
        }
        BluetoothGattCharacteristic command = service.getCharacteristic(UUID.fromString(GattAttributes.SCALE_COMMAND));
        if (command != null) {
            command.setValue(data);
            bluetoothGatt.writeCharacteristic(command);
        }
    }
}
