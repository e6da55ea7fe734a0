package cn.com.heaton.blelibrary.ble.callback;

/** Stand-in for Android-BLE's scan callback (the library is not served). */
public abstract class BleScanCallback<T> {
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);
}
