package com.obterel.architecture.ble;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.obterel.architecture.utils.AppHelper;

import bleclient.BleManager;
import bleclient.BleManagerBuilder;
import bleclient.Logger;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Top-level helpers for setting up the BLE client used by the app.
 */
public final class BleUtilsKt {
    @NotNull
    private static final String TAG = "BleUtils";

    /**
     * Builds and initialises the BLE manager; the result is nullable, so callers must handle a
     * missing manager.
     */
    @Nullable
    public static final BleManager<BleDevice> initMyBLE() {
        BleManagerBuilder builder = BleManager.builder();
        // Automatic reconnection is enabled, with up to three attempts.
        builder.reconnectEnable = true;
        builder.autoConnect = true;
        builder.reconnectCount = 3;
        // Timeouts are in milliseconds: a 5 s scan and a 12 s connect.
        builder.scanTimeout = 5000L;
        builder.connectTimeoutMillis = 12000L;
        // The service, write (RX) and read/notify (TX) UUIDs match the well-known Nordic UART
        // Service layout.
        builder.outerServiceUuid = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
        builder.outerWriteUuid = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
        builder.outerReadUuid = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
        UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
        // Init needs the app-wide context held by AppHelper; the outcome arrives through the
        // callback.
        return builder.init(AppHelper.INSTANCE.getMContext(), new BleManager.InitCallback() {
            @Override
            public void failed(int i) {
                // Logs the numeric failure code that the BLE library returns.
                Logger.e(TAG, "init failed: " + i);
            }

            @Override
            public void success() {
                Logger.e(BleUtilsKt.TAG, "init success");
            }
        });
    }
}
