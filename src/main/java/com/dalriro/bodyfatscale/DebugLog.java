/*
 * Logs messages at error level under one fixed tag while enabled is true.
 */
package com.dalriro.bodyfatscale;

import android.util.Log;

public class DebugLog {
    static boolean enabled =  true;


    public static void log(String message){
        if (enabled){
            Log.e("HHH", message);
        }
    }
}
