/*
 * Binds the ble_fragment layout by looking up its bluetooth icon and ripple background under the
 * RandomLayout root and handing all of them to the constructor. inflate builds the view and defers
 * to bind, which either returns a filled binding or throws naming the first missing id.
 */
package com.obterel.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obterel.architecture.widget.RandomLayout;
import com.obterel.architecture.widget.RippleBackground;
import com.obterel.device.R;

/**
 * Binding whose root is a RandomLayout, rlBleContainer itself.
 */
public final class BleFragmentBinding implements ViewBinding {
  @NonNull
  public final RandomLayout rootView;

  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final RandomLayout rlBleContainer;

  public BleFragmentBinding(@NonNull RandomLayout rootView,
      @NonNull RippleBackground rippleBackground, @NonNull ImageView ivBluetooth,
      @NonNull RandomLayout rlBleContainer) {
    this.rootView = rootView;
    this.rippleBackground = rippleBackground;
    this.ivBluetooth = ivBluetooth;
    this.rlBleContainer = rlBleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.ble_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the view that was
    // not found; if both views are missing, the error names iv_bluetooth because it is tried
    // first.
    missingId: {
      id = R.id.iv_bluetooth;
      ImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.ripple_background;
      RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }

      return new BleFragmentBinding((RandomLayout) rootView, rippleBackground, ivBluetooth, (RandomLayout) rootView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
