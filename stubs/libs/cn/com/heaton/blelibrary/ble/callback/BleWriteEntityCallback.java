package cn.com.heaton.blelibrary.ble.callback;

/** Stand-in for Android-BLE's callback for a write split into packets (the library is not served). */
public abstract class BleWriteEntityCallback<T> {
    public abstract void onWriteSuccess();

    public abstract void onWriteFailed();
}
