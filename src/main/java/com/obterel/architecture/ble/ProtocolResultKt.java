/*
 * Holds only a private log tag string; the class declares nothing else.
 */
package com.obterel.architecture.ble;

import org.jetbrains.annotations.NotNull;

public final class ProtocolResultKt {
    @NotNull
    private static final String TAG = "ProtocolResult";
}
