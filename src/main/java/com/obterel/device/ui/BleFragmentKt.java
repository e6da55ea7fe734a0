/*
 * Holds a single private constant tag string and no methods.
 */
package com.obterel.device.ui;

import org.jetbrains.annotations.NotNull;

public final class BleFragmentKt {
    @NotNull
    private static final String TAG = "BleFragment";
}
