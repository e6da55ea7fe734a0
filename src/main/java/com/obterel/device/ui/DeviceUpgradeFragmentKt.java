/*
 * Holds one private constant tag string; the class has no methods.
 */
package com.obterel.device.ui;

import org.jetbrains.annotations.NotNull;

public final class DeviceUpgradeFragmentKt {
    @NotNull
    private static final String TAG = "DeviceUpgradeFragment";
}
