/*
 * Inflates study_fragment and binds a RangeSeekBar and a SwitchCompat below its ConstraintLayout
 * root. inflate passes the tree to bind, which checks range_bar then switch_view and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obterel.tami.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;

public final class StudyFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RangeSeekBar rangeBar;

  @NonNull
  public final SwitchCompat switchView;

  public StudyFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RangeSeekBar rangeBar,
      @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.rangeBar = rangeBar;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the inflated root is returned; a non-null parent supplies its
   * LayoutParams, and attachToParent true calls addView, which needs that parent.
   */
  @NonNull
  public static StudyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break carries the failing id out; with range_bar
    // absent, switch_view is never looked up.
    missingId: {
      id = R.id.range_bar;
      RangeSeekBar rangeBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar == null) {
        break missingId;
      }
      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }
      // The root is cast, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here instead of the NullPointerException below.
      return new StudyFragmentBinding((ConstraintLayout) rootView, rangeBar, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
