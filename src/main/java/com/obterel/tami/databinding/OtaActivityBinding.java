package com.obterel.tami.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the OTA activity, whose root is itself a FragmentContainerView.
 */
public final class OtaActivityBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  /**
   * Only the root is kept, so any hosted fragment has to be reached through the root view.
   */
  public OtaActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  /**
   * Returns the fragment container that was passed in as the root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
