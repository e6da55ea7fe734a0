/*
 * Dispatches checked-state changes to one of two unrelated handlers, chosen by the constructor
 * that built the listener. A MaterialButton target goes to the splash agreement handler, and a
 * StudyFragment target goes to the background-music handler.
 */
package com.obterel.tami;

import android.widget.CompoundButton;

import com.google.android.material.button.MaterialButton;
import com.obterel.tami.ui.user.StudyFragment;

public final class StudyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   // Selects which callback this listener forwards to; 0 uses a MaterialButton target, 1 a StudyFragment.
   public final int kind;
   /**
    * Typed as Object so one field can hold either target. onCheckedChanged casts it back based on
    * kind, which the constructors keep paired with the matching type.
    */
   public final Object target;

   public StudyCheckedChangeListener(MaterialButton button) {
      this.kind = 0;
      this.target = button;
   }

   public StudyCheckedChangeListener(StudyFragment fragment) {
      this.kind = 1;
      this.target = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      switch(this.kind) {
      case 0:
         SplashActivity$setupViews$1.onAgreementChecked$lambda$13((MaterialButton)this.target, button, isChecked);
         break;
      default:
         StudyFragment.onBackgroundMusicChecked$lambda$2((StudyFragment)this.target, button, isChecked);
      }

   }
}
