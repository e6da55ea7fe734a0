/*
 * Holds only a private log tag string; the class declares nothing else.
 */
package com.obterel.architecture.base;

import org.jetbrains.annotations.NotNull;

public final class BaseViewFragmentKt {
    @NotNull
    private static final String TAG = "BaseFragment";
}
