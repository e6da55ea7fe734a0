/*
 * Binds the activity_device_upgrade layout, whose root view is itself a FragmentContainerView, and
 * exposes only that root.
 */
package com.obterel.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.obterel.device.R;

public final class ActivityDeviceUpgradeBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityDeviceUpgradeBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragmentDeviceUpgrade) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself rather than parent, which bind needs;
    // parent, when given, only shapes layout parameters, and attaching requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_device_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceUpgradeBinding bind(@NonNull View rootView) {
    // The whole layout is one view, so no child lookup is done; a root of any other class makes
    // this cast throw ClassCastException.
    FragmentContainerView navHostFragmentDeviceUpgrade = (FragmentContainerView) rootView;
    return new ActivityDeviceUpgradeBinding(navHostFragmentDeviceUpgrade, navHostFragmentDeviceUpgrade);
  }
}
