package cn.com.heaton.blelibrary.ble;

import android.content.Context;

import cn.com.heaton.blelibrary.ble.callback.wrapper.BleWrapperCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import java.util.UUID;

/**
 * Stand-in for Android-BLE's settings (the library is not served): the setters the app calls. The
 * stand-in link to the robot connects at once and never drops, and it has one service, so the
 * exception, reconnect, retry, timeout, connection count, service and read settings change nothing.
 */
public class Options {
    public long scanPeriod = 10000L;
    boolean logBleEnable = true;
    String logTAG = "AndroidBLE";
    UUID uuidWriteCha;
    UUID uuidNotifyCha;
    BleWrapperCallback bleWrapperCallback;

    public Options setLogBleEnable(boolean logBleEnable) {
        this.logBleEnable = logBleEnable;
        return this;
    }

    public Options setLogTAG(String logTAG) {
        this.logTAG = logTAG;
        return this;
    }

    public Options setThrowBleException(boolean throwBleException) {
        return this;
    }

    public Options setAutoConnect(boolean autoConnect) {
        return this;
    }

    public Options setConnectFailedRetryCount(int count) {
        return this;
    }

    public Options setConnectTimeout(long connectTimeout) {
        return this;
    }

    public Options setScanPeriod(long scanPeriod) {
        this.scanPeriod = scanPeriod;
        return this;
    }

    public Options setMaxConnectNum(int maxConnectNum) {
        return this;
    }

    public Options setUuidService(UUID uuid) {
        return this;
    }

    public Options setUuidWriteCha(UUID uuid) {
        this.uuidWriteCha = uuid;
        return this;
    }

    public Options setUuidReadCha(UUID uuid) {
        return this;
    }

    public Options setUuidNotifyCha(UUID uuid) {
        this.uuidNotifyCha = uuid;
        return this;
    }

    public Options setBleWrapperCallback(BleWrapperCallback callback) {
        this.bleWrapperCallback = callback;
        return this;
    }

    public <T extends BleDevice> Ble<T> create(Context context, Ble.InitCallback callback) {
        return Ble.create(context, callback);
    }
}
