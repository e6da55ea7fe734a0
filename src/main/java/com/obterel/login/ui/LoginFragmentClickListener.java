/*
 * Forwards clicks to a static LoginFragment handler chosen by kind: 0 calls onRoleClick$lambda$19,
 * any other value onLoginTypeClick$lambda$8. Each handler receives the fragment and the clicked
 * view.
 */
package com.obterel.login.ui;

import android.view.View;

public final class LoginFragmentClickListener implements View.OnClickListener {
   // Selects which fragment callback this listener forwards to.
   public final int kind;
   public final LoginFragment fragment;

   public LoginFragmentClickListener(LoginFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         LoginFragment.onRoleClick$lambda$19(this.fragment, view);
         break;
      default:
         LoginFragment.onLoginTypeClick$lambda$8(this.fragment, view);
      }

   }
}
