/*
 * Passes a click, together with the captured StudentFragmentBinding, to StudentFragment's birthday
 * handler or its gender handler.
 */
package com.obterel.device.ui;

import android.view.View;

import com.obterel.device.databinding.StudentFragmentBinding;

public final class StudentBindClickListener implements View.OnClickListener {
  // Selects which handler onClick forwards to.
  public final int kind;

  public final StudentFragmentBinding binding;

  public final StudentFragment fragment;

  public StudentBindClickListener(StudentFragmentBinding binding, StudentFragment fragment,
      int kind) {
    this.kind = kind;
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // The binding is passed first and the fragment second, the reverse of StudentClickListener's
    // handlers; kind 0 selects the birthday path and any other kind selects the gender path.
    switch (this.kind) {
      case 0: {
        StudentFragment.handleBirthdayClick(this.binding, this.fragment, view);
        break;
      }
      default: {
        StudentFragment.handleGenderClick(this.binding, this.fragment, view);
        break;
      }
    }
  }
}
