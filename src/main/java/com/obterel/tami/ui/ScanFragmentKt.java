/*
 * Holds a single private static string constant and declares no methods.
 */
package com.obterel.tami.ui;

import org.jetbrains.annotations.NotNull;

public final class ScanFragmentKt {
    @NotNull
    private static final String TAG = "ScanFragment";
}
