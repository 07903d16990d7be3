/*
 * Stand-in for the Bluetooth body-fat scale, a device: it drives Robolectric's Bluetooth shadows.
 * The adapter is on, the scan finds a device named "Chipsea-BLE", a GATT connection is answered
 * with seven plain services and then the scale's own (a read and notified measurement characteristic
 * and a written command one), a measurement is sent as the frame the scale sends for the values given,
 * and the last frame the app wrote is kept for reading.
 */
package standin.scale;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class Scale {
    public static final String ADDRESS = "AA:BB:CC:DD:EE:FF";
    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID MEASUREMENT = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    private static final UUID COMMAND = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Generic Access, Generic Attribute, Device Information, Battery, Immediate Alert, Link Loss, Tx Power. */
    private static final String[] PLAIN_SERVICES = {"1800", "1801", "180a", "180f", "1802", "1803", "1804"};

    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic measurement;

    public Scale(Context context) {
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName("Chipsea-BLE");
        shadowOf(device).setGattConnectionInterceptor(this::answer);
    }

    /** A service in the given place of the scale's list: Robolectric keeps them in a hash set. */
    private static BluetoothGattService service(UUID uuid, final int place) {
        return new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY) {
            @Override
            public int hashCode() {
                return place;
            }
        };
    }

    private void answer(final BluetoothGatt connection) {
        gatt = connection;
        // The scale lists seven plain services before its own.
        for (int place = 0; place < PLAIN_SERVICES.length; place++) {
            shadowOf(connection).addDiscoverableService(
                    service(UUID.fromString("0000" + PLAIN_SERVICES[place] + "-0000-1000-8000-00805f9b34fb"), place));
        }
        BluetoothGattService service = service(SERVICE, PLAIN_SERVICES.length);
        measurement = new BluetoothGattCharacteristic(MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        measurement.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(measurement);
        service.addCharacteristic(new BluetoothGattCharacteristic(COMMAND, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(connection).addDiscoverableService(service);
        shadowOf(connection).allowCharacteristicNotification(measurement);
        // The scale answers once the app holds the connection.
        new Handler(Looper.getMainLooper()).post(() ->
                shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
    }

    /** The scale shows up in the app's running scan. */
    public void advertise() {
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -60, new byte[0]);
    }

    /** The scale sends a measurement of these values. */
    public void measure(double weight, double fat, double water, double muscle, int bmr, int visceralFat, double bone) {
        byte[] frame = new byte[20];
        frame[0] = (byte) 0xCA;
        frame[1] = 0x11;
        word(frame, 2, Math.round(weight * 10));
        word(frame, 4, Math.round(fat * 10));
        word(frame, 6, Math.round(water * 10));
        word(frame, 8, Math.round(muscle * 10));
        word(frame, 10, bmr);
        frame[12] = (byte) visceralFat;
        frame[13] = (byte) Math.round(bone * 10);
        for (int i = 1; i <= 16; i++) {
            frame[17] ^= frame[i];
        }
        measurement.setValue(frame);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement, frame);
    }

    private static void word(byte[] frame, int at, long value) {
        frame[at] = (byte) (value >> 8);
        frame[at + 1] = (byte) value;
    }

    /** The frame the app wrote last to the scale, or null. */
    public byte[] lastWritten() {
        return shadowOf(gatt).getLatestWrittenBytes();
    }
}
