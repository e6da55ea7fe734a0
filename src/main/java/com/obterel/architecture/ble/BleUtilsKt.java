/*
 * Creates and initializes the BLE library instance for the app. It applies fixed scan, connection
 * and retry settings and one set of service and characteristic UUIDs, and uses the application
 * context from AppHelper. The init callback only logs the outcome.
 */
package com.obterel.architecture.ble;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.Options;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.obterel.architecture.utils.AppHelper;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BleUtilsKt {
    @NotNull
    private static final String TAG = "BleUtils";

    @Nullable
    public static final Ble<BleDevice> initMyBLE() {
        Options builder = Ble.options();
        builder.setAutoConnect(true);
        // After a failed connection attempt, the library retries up to three more times.
        builder.setConnectFailedRetryCount(3);
        builder.setScanPeriod(5000L);
        builder.setConnectTimeout(12000L);
        // The write, read and notify UUIDs below share the service UUID's pattern and differ only
        // in the first group.
        builder.setUuidService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        builder.setUuidWriteCha(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        builder.setUuidReadCha(UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e"));
        // Notify uses the same UUID as read, so one characteristic serves both roles.
        builder.setUuidNotifyCha(UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e"));
        // The result may be null. The callback does not change what is returned: it only logs
        // success, or the failure code.
        return builder.create(AppHelper.INSTANCE.getMContext(), new Ble.InitCallback() {
            @Override
            public void failed(int failedCode) {
                BleLog.e(TAG, "init failed: " + failedCode);
            }

            @Override
            public void success() {
                // Success is logged at error level, the same as failure.
                BleLog.e(BleUtilsKt.TAG, "init success");
            }
        });
    }
}
