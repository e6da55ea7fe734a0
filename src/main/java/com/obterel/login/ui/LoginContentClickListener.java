/*
 * Forwards clicks to a LoginFragment handler together with the ContentMainBinding the handler
 * reads. Kind 0 calls the login-click handler, and any other kind calls the show-password handler.
 */
package com.obterel.login.ui;

import android.view.View;

import com.obterel.login.databinding.ContentMainBinding;

public final class LoginContentClickListener implements View.OnClickListener {
   // Selects which fragment callback this listener forwards to.
   public final int kind;
   public final LoginFragment fragment;
   public final ContentMainBinding layoutBinding;

   /**
    * kind is taken as given; only 0 is special, so every other value behaves like 1.
    */
   public LoginContentClickListener(LoginFragment fragment, ContentMainBinding layoutBinding, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.layoutBinding = layoutBinding;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         LoginFragment.onLoginClick$lambda$11(this.fragment, this.layoutBinding, view);
         break;
      default:
         LoginFragment.onShowPasswordClick$lambda$21(this.fragment, this.layoutBinding, view);
      }

   }
}
