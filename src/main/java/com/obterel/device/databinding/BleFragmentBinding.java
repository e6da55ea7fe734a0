package com.obterel.device.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obterel.architecture.widget.RandomLayout;
import com.obterel.architecture.widget.RippleBackground;

/**
 * Binding whose root is a RandomLayout; randomLayout is a separate field and can be a different
 * instance from rootView.
 */
public final class BleFragmentBinding implements ViewBinding {
  @NonNull
  public final RandomLayout rootView;

  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RandomLayout randomLayout;

  /**
   * All four views must be non-null; each argument is stored as is, with nothing copied or
   * checked.
   */
  public BleFragmentBinding(@NonNull RandomLayout rootView,
      @NonNull RippleBackground rippleBackground, @NonNull ImageView icon,
      @NonNull RandomLayout randomLayout) {
    this.rootView = rootView;
    this.rippleBackground = rippleBackground;
    this.icon = icon;
    this.randomLayout = randomLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
