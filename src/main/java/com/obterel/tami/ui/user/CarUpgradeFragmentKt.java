/*
 * Holds a single private static string constant and declares no methods.
 */
package com.obterel.tami.ui.user;

import org.jetbrains.annotations.NotNull;

public final class CarUpgradeFragmentKt {
    @NotNull
    private static final String TAG = "CarUpgradeFragment";
}
