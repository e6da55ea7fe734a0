package com.obterel.tami.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the settings activity, with a FrameLayout root.
 */
public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Only the root is kept, so the container and fragmentContainer arguments cannot be reached
   * through this binding.
   */
  public SettingsActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  /**
   * Returns the FrameLayout that was passed in as the root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
