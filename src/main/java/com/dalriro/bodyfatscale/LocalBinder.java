/*
 * Binder that gives whoever holds it, through getService, the BluetoothLeService instance it was
 * built with.
 */
package com.dalriro.bodyfatscale;

import android.os.Binder;

public class LocalBinder extends Binder {

        final BluetoothLeService service;

        public LocalBinder(BluetoothLeService bluetoothLeService) {
            this.service = bluetoothLeService;
        }

        BluetoothLeService getService() {
            return this.service;
        }
}
