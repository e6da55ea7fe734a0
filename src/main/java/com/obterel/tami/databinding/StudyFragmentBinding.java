package com.obterel.tami.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;

/**
 * View binding for the study settings screen: a range seek bar and a switch.
 */
public final class StudyFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RangeSeekBar rangeBar;

  @NonNull
  public final SwitchCompat switchView;

  /**
   * Both views are required and stored as final fields.
   */
  public StudyFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RangeSeekBar rangeBar,
      @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.rangeBar = rangeBar;
    this.switchView = switchView;
  }

  /**
   * The outer ConstraintLayout is the view that gets attached to the host.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
