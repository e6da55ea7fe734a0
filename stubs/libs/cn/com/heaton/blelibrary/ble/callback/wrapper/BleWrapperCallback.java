package cn.com.heaton.blelibrary.ble.callback.wrapper;

import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;

/** Stand-in for Android-BLE's app-wide callback (the library is not served): it sees every scan result. */
public abstract class BleWrapperCallback<T> extends BleScanCallback<T> {
}
