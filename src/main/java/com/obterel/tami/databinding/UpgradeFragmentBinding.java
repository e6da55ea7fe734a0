package com.obterel.tami.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the upgrade screen: version and path inputs, confirm and cancel buttons, and a
 * status label.
 */
public final class UpgradeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText versionInput;

  @NonNull
  public final EditText pathInput;

  @NonNull
  public final TextView statusText;

  /**
   * The confirm and cancel Buttons share a type, as do the version and path EditTexts, so the
   * argument order decides which field each view lands in.
   */
  public UpgradeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull Button cancelButton, @NonNull EditText versionInput, @NonNull EditText pathInput,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.versionInput = versionInput;
    this.pathInput = pathInput;
    this.statusText = statusText;
  }

  /**
   * The outer ConstraintLayout is the view that gets attached to the host.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
