/*
 * Binds the activity_device layout, whose root view is itself a FragmentContainerView, so the
 * binding holds nothing but that root.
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

public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  /**
   * navHostFragmentDevice is the same view as rootView; it is accepted but not kept, and only
   * rootView is stored.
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

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes inflate return the new view rather than
    // parent, while parent still supplies layout parameters; attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    FragmentContainerView navHostFragmentDevice = (FragmentContainerView) rootView;
    return new ActivityDeviceBinding(navHostFragmentDevice, navHostFragmentDevice);
  }
}
