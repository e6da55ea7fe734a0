package com.obterel.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the upgrade activity; the root is the fragment container.
 */
public final class ActivityDeviceUpgradeBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  /**
   * navHostFragmentDeviceUpgrade is accepted but not kept; only rootView is retained.
   */
  public ActivityDeviceUpgradeBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragmentDeviceUpgrade) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
