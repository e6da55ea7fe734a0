/*
 * Holds one private constant tag string and declares no methods.
 */
package com.obterel.device.ui;

import org.jetbrains.annotations.NotNull;

public final class DeviceUpgradeViewModelKt {
    @NotNull
    private static final String TAG = "CarUpgradeViewModel";
}
