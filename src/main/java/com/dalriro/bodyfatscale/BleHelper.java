package com.dalriro.bodyfatscale;

/**
 * Starts a measurement on the scale: a command frame with the user's sex, age and height, in the
 * form of the other 0xCA frames. Not connected yet, it connects instead.
 *   [0] 0xCA  [1] 0x10, start measuring  [2] sex (1 or 2)  [3] age  [4] height in cm
 *   [5..16] 0  [17] XOR of bytes 1 to 16  [18..19] 0
 */
class BleHelper {
    final activityslide activity;

    BleHelper(activityslide activity) {
        this.activity = activity;
    }

    /**
     * Does nothing without a bound service. When not connected it only starts the connection, so
     * it has to be called again once connected for the frame to go out.
     */
    void start() {
        if (activity.bluetoothService == null) {
            return;
        }
        if (!activity.connected) {
            activity.bluetoothService.connect(activity.deviceAddress);
            return;
        }
        byte[] frame = new byte[20];
        frame[0] = (byte) 0xCA;
        frame[1] = 0x10;
        // sex and tallText must be numeric text; otherwise parsing throws NumberFormatException
        // and nothing is sent.
        frame[2] = (byte) Integer.parseInt(activity.sex);
        frame[3] = (byte) activity.age;
        // The cast keeps the low eight bits, so 170 cm goes out as 0xAA, and heights above 255
        // wrap.
        frame[4] = (byte) Math.round(Float.parseFloat(activity.tallText));
        // A new array is all zero, so frame[17] starts at 0. Example: sex 1, age 30 and height 170
        // give 0x10 ^ 0x01 ^ 0x1E ^ 0xAA = 0xA5.
        for (int i = 1; i <= 16; i++) {
            frame[17] ^= frame[i];
        }
        activity.bluetoothService.writeData(frame);
    }
}
