/*
 * Forwards a click on the student form to StudentFragment's skip handler for kind 0, or to its
 * submit handler for any other kind.
 */
package com.obterel.device.ui;

import android.view.View;

public final class StudentClickListener implements View.OnClickListener {
  // Selects which handler onClick forwards to.
  public final int kind;

  public final StudentFragment target;

  public StudentClickListener(StudentFragment target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // No view binding is captured here, so each handler gets only the fragment and the clicked
    // view.
    switch (this.kind) {
      case 0: {
        StudentFragment.handleSkipClick(this.target, view);
        break;
      }
      default: {
        StudentFragment.handleSubmitClick(this.target, view);
        break;
      }
    }
  }
}
