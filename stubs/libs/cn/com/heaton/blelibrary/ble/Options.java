package cn.com.heaton.blelibrary.ble;

import android.content.Context;

import cn.com.heaton.blelibrary.ble.callback.wrapper.BleWrapperCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import java.util.UUID;

/**
 * Stand-in for Android-BLE's settings (the library is not served): the setters the app calls. The
 * stand-in link to the robot connects at once and never drops, so the retry, timeout, reconnect and
 * exception settings are kept but change nothing.
 */
public class Options {
    public long scanPeriod = 10000L;
    boolean logBleEnable = true;
    String logTAG = "AndroidBLE";
    boolean throwBleException;
    boolean autoConnect;
    int connectFailedRetryCount;
    long connectTimeout = 10000L;
    int maxConnectNum = 7;
    UUID uuidService;
    UUID uuidWriteCha;
    UUID uuidReadCha;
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
        this.throwBleException = throwBleException;
        return this;
    }

    public Options setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
        return this;
    }

    public Options setConnectFailedRetryCount(int count) {
        this.connectFailedRetryCount = count;
        return this;
    }

    public Options setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public Options setScanPeriod(long scanPeriod) {
        this.scanPeriod = scanPeriod;
        return this;
    }

    public Options setMaxConnectNum(int maxConnectNum) {
        this.maxConnectNum = maxConnectNum;
        return this;
    }

    public Options setUuidService(UUID uuid) {
        this.uuidService = uuid;
        return this;
    }

    public Options setUuidWriteCha(UUID uuid) {
        this.uuidWriteCha = uuid;
        return this;
    }

    public Options setUuidReadCha(UUID uuid) {
        this.uuidReadCha = uuid;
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
