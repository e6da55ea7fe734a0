/*
 * Forwards clicks to one of two handlers held in SplashActivity$setupViews$1, chosen by kind: 0
 * for agree, any other value for disagree. Each handler is given the activity and the clicked
 * view.
 */
package com.obterel.tami;

import android.view.View;

public final class SplashClickListener implements View.OnClickListener {
   // Selects which splash callback this listener forwards to.
   public final int kind;
   public final SplashActivity activity;

   public SplashClickListener(SplashActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         SplashActivity$setupViews$1.onAgreeClick$lambda$14(this.activity, view);
         break;
      default:
         SplashActivity$setupViews$1.onDisagreeClick$lambda$15(this.activity, view);
      }

   }
}
