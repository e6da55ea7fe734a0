package com.obterel.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for an activity whose root is the fragment container itself.
 */
public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  /**
   * navHostFragmentDevice is accepted but not stored; callers reach it through rootView.
   */
  public ActivityDeviceBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragmentDevice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
