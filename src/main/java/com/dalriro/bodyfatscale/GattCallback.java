/*
 * Receives GATT events for BluetoothLeService, records the connection state in the service's
 * connectionState field, and turns each event into an action string for the service's broadcast
 * helpers. A connect event starts service discovery, and a successful discovery produces the
 * services-discovered action. Successful characteristic reads and all change notifications produce
 * the data-available action, with the characteristic attached.
 */
package com.dalriro.bodyfatscale;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

class GattCallback extends BluetoothGattCallback {

        final BluetoothLeService service;

        GattCallback(BluetoothLeService bluetoothLeService) {
            this.service = bluetoothLeService;
        }


        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            String intentAction;
            // The values 2 and 0 are Android's BluetoothProfile connected and disconnected states;
            // connecting and disconnecting fall through and change nothing.
            if (newState == 2) {
                intentAction = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
                service.connectionState = 2;
                BluetoothLeService.broadcastAction(service, intentAction);
                String tag = BluetoothLeService.TAG;
                Log.i(tag, "Connected to GATT server.");
                tag = BluetoothLeService.TAG;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Attempting to start service discovery:");
                // Discovery starts on the service's stored gatt, not on the gatt argument. The
                // logged boolean only says whether the request was accepted; the result arrives
                // later in onServicesDiscovered.
                stringBuilder.append(service.bluetoothGatt.discoverServices());
                Log.i(tag, stringBuilder.toString());
            } else if (newState == 0) {
                intentAction = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
                service.connectionState = 0;
                Log.i(BluetoothLeService.TAG, "Disconnected from GATT server.");
                BluetoothLeService.broadcastAction(service, intentAction);
            }
        }

        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // On any other status nothing is broadcast and only a warning with the status code is
            // logged.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothLeService.broadcastAction(service, "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
            } else {
                String tag = BluetoothLeService.TAG;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("onServicesDiscovered received: ");
                stringBuilder.append(status);
                Log.w(tag, stringBuilder.toString());
            }
        }

        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // A read that fails is dropped without a broadcast or a log.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothLeService.broadcastUpdate(service, "com.example.bluetooth.le.ACTION_DATA_AVAILABLE", characteristic);
            }
        }

        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Change notifications carry no status, so every change is forwarded.
            BluetoothLeService.broadcastUpdate(service, "com.example.bluetooth.le.ACTION_DATA_AVAILABLE", characteristic);
        }
}
