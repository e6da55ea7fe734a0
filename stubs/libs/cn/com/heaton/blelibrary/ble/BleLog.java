package cn.com.heaton.blelibrary.ble;

import android.util.Log;

/** Stand-in for Android-BLE's logger (the library is not served): android.util.Log under the options' tag, when enabled. */
public final class BleLog {
    private BleLog() {
    }

    public static void d(String tag, String msg) {
        if (Ble.options().logBleEnable) Log.d(Ble.options().logTAG, tag + ": " + msg);
    }

    public static void i(String tag, String msg) {
        if (Ble.options().logBleEnable) Log.i(Ble.options().logTAG, tag + ": " + msg);
    }

    public static void e(String tag, String msg) {
        if (Ble.options().logBleEnable) Log.e(Ble.options().logTAG, tag + ": " + msg);
    }
}
