/*
 * Holds a single private static string constant and declares no methods.
 */
package com.obterel.tami.ui;

import org.jetbrains.annotations.NotNull;

public final class HomeWorkFragmentKt {
    @NotNull
    private static final String TAG = "HomeWorkFragment";
}
