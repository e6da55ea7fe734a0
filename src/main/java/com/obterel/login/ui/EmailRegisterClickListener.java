/*
 * Routes clicks to one of two static EmailRegisterFragment handlers, passing along the stored
 * binding and fragment. Which handler runs depends on the constructor that built the listener.
 */
package com.obterel.login.ui;

import android.view.View;

import com.obterel.login.databinding.EmailRegisterFragmentBinding;

public final class EmailRegisterClickListener implements View.OnClickListener {
   // Selects which fragment callback this listener forwards to.
   public final int kind;
   public final EmailRegisterFragmentBinding binding;
   public final EmailRegisterFragment fragment;

   /**
    * Argument order (binding, fragment) selects kind 0, the requestSmsCode handler.
    */
   public EmailRegisterClickListener(EmailRegisterFragmentBinding binding, EmailRegisterFragment fragment) {
      this.kind = 0;
      this.binding = binding;
      this.fragment = fragment;
   }

   /**
    * Argument order (fragment, binding) selects kind 1, the submitRegistration handler.
    */
   public EmailRegisterClickListener(EmailRegisterFragment fragment, EmailRegisterFragmentBinding binding) {
      this.kind = 1;
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final void onClick(View view) {
      // Any kind other than 0 goes to the submit handler.
      switch(this.kind) {
      case 0:
         EmailRegisterFragment.requestSmsCode$lambda$2(this.binding, this.fragment, view);
         break;
      default:
         EmailRegisterFragment.submitRegistration$lambda$8(this.fragment, this.binding, view);
      }

   }
}
