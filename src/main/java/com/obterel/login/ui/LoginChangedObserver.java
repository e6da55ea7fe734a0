/*
 * Forwards LiveData changes to one of two LoginFragment handlers picked by kind: 0 for the
 * register-mode change, anything else for the login-mode change.
 */
package com.obterel.login.ui;

import androidx.lifecycle.Observer;

public final class LoginChangedObserver implements Observer {
   // Selects which fragment callback this observer forwards to.
   public final int kind;
   public final LoginFragment fragment;

   public LoginChangedObserver(LoginFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
      case 0:
         LoginFragment.onRegisterModeChanged$lambda$0(this.fragment, (Boolean)value);
         break;
      default:
         LoginFragment.onLoginModeChanged$lambda$3(this.fragment, (Boolean)value);
      }

   }
}
