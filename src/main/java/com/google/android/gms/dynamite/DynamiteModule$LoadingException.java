/*
 * Defines a checked exception that holds a message and an optional cause. Its public constructors
 * delegate to private ones, which pass these straight to Exception.
 */
package com.google.android.gms.dynamite;

import u4.a_2;

public class DynamiteModule$LoadingException extends Exception {
    private DynamiteModule$LoadingException(String message) {
        super(message);
    }

    private DynamiteModule$LoadingException(String message, Throwable cause) {
        super(message, cause);
    }

    // The marker argument is ignored; it only distinguishes the accessible constructors.
    public DynamiteModule$LoadingException(String message, Throwable cause, a_2 marker) {
        this(message, cause);
    }

    /**
     * No cause is recorded here, so getCause returns null unless initCause is called later.
     */
    public DynamiteModule$LoadingException(String message, a_2 marker) {
        this(message);
    }
}
