package com.dalriro.bodyfatscale;

import java.util.HashMap;

/**
 * Names of the GATT services and characteristics the app knows, by UUID: the scale's service, its
 * measurement (notified) and command (written) characteristics, and the descriptor that turns
 * notifications on.
 */
class GattAttributes {
    /**
     * These are in the Bluetooth base UUID form, lowercase as UUID.toString() writes them, which
     * lookup needs in order to match.
     */
    static final String SCALE_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    static final String SCALE_MEASUREMENT = "0000fff4-0000-1000-8000-00805f9b34fb";
    static final String SCALE_COMMAND = "0000fff1-0000-1000-8000-00805f9b34fb";
    /**
     * 0x2902 is the standard Client Characteristic Configuration descriptor.
     */
    static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";

    private static final HashMap<String, String> names = new HashMap<String, String>();

    static {
        names.put(SCALE_SERVICE, "Body fat scale");
        names.put(SCALE_MEASUREMENT, "Measurement");
        names.put(SCALE_COMMAND, "Command");
        names.put("00001800-0000-1000-8000-00805f9b34fb", "Generic Access");
        names.put("00001801-0000-1000-8000-00805f9b34fb", "Generic Attribute");
        names.put("0000180a-0000-1000-8000-00805f9b34fb", "Device Information");
    }

    static String lookup(String uuid, String defaultName) {
        String name = names.get(uuid);
        return name == null ? defaultName : name;
    }
}
