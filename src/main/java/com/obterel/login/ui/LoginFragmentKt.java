/*
 * Holds only a private string constant, TAG, set to "LoginFragment".
 */
package com.obterel.login.ui;

import org.jetbrains.annotations.NotNull;

public final class LoginFragmentKt {
   @NotNull
   private static final String TAG = "LoginFragment";
}
