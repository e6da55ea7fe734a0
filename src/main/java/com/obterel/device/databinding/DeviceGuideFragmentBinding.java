package com.obterel.device.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Only the root, the two buttons and guideLayout are kept as fields.
 */
public final class DeviceGuideFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout guideLayout;

  /**
   * deviceImage, logoImage, guideSubTitle and guideTitle are accepted but dropped, so code using
   * this binding cannot reach them.
   */
  public DeviceGuideFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageButton backButton,
      @NonNull ImageView deviceImage, @NonNull ImageView logoImage,
      @NonNull LinearLayout guideLayout, @NonNull TextView guideSubTitle,
      @NonNull TextView guideTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.guideLayout = guideLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
