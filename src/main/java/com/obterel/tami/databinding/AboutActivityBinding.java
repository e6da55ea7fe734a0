/*
 * Binds the about_activity layout to a typed object. inflate builds the view tree and hands it to
 * bind, which checks for the child with id container and wraps the root FrameLayout. The container
 * is required to exist but no field keeps it, so rootView is the only view this binding exposes.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obterel.tami.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 关于 tami Activity
 */
public final class AboutActivityBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public AboutActivityBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout container
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still uses the parent to build layout params, and the
    // root is added by hand afterwards; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so when a lookup misses, the break leaves that id in place
    // for the error message.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The cast requires the layout's top element to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new AboutActivityBinding((FrameLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
