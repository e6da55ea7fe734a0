package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGatt;

/** Stand-in for Android-BLE's connect callback (the library is not served): the methods the app overrides. */
public abstract class BleConnectCallback<T> {
    public abstract void onConnectionChanged(T device);

    public void onConnectFailed(T device, int errorCode) {
    }

    public void onConnectCancel(T device) {
    }

    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }

    public void onReady(T device) {
    }
}
