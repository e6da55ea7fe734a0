/*
 * Wraps the inflated ota_activity layout, whose root must be a FragmentContainerView, as the
 * binding's single field; bind performs no child lookups and only casts the given view.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.obterel.tami.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class OtaActivityBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public OtaActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and attaches by addView afterwards, so the inflated root,
   * not the parent, is what bind receives.
   */
  @NonNull
  public static OtaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ota_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtaActivityBinding bind(@NonNull View rootView) {
    // Both constructor arguments are the same cast root, so the fragment container is the layout
    // root itself; any other root type throws ClassCastException.
    return new OtaActivityBinding((FragmentContainerView) rootView, (FragmentContainerView) rootView);
  }
}
