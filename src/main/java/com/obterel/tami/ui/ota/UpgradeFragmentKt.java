/*
 * Holds a single private static string constant and declares no methods.
 */
package com.obterel.tami.ui.ota;

import org.jetbrains.annotations.NotNull;

public final class UpgradeFragmentKt {
    @NotNull
    private static final String TAG = "UpgradeFragment";
}
