package com.obterel.device.ui;

import android.view.View;

import com.obterel.tami.ui.user.StudentInfoFragment;

/**
 * Focus listener shared by two birthday fields. The constructor chosen fixes kind and therefore
 * the cast used in onFocusChange.
 */
public final class StudentFocusListener implements View.OnFocusChangeListener {
  // 0 forwards to StudentFragment, 1 to StudentInfoFragment.
  public final int kind;

  public final Object target;

  public StudentFocusListener(StudentFragment target) {
    this.kind = 0;
    this.target = target;
  }

  public StudentFocusListener(StudentInfoFragment target) {
    this.kind = 1;
    this.target = target;
  }

  /**
   * hasFocus is true when the view gains focus and false when it loses it; both are forwarded.
   */
  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    switch (this.kind) {
      case 0: {
        StudentFragment.handleBirthdayFocus((StudentFragment)this.target, view, hasFocus);
        break;
      }
      default: {
        StudentInfoFragment.handleBirthdayFocus((StudentInfoFragment)this.target, view, hasFocus);
        break;
      }
    }
  }
}
