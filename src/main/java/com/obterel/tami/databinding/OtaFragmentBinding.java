package com.obterel.tami.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the OTA screen: two text inputs, a confirm button and a status label.
 */
public final class OtaFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView statusText;

  /**
   * The two EditText arguments share a type, so swapping firstInput and secondInput at a call site
   * would compile but bind the fields in reverse.
   */
  public OtaFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull TextView thirdText,
      @NonNull ConstraintLayout panelLayout, @NonNull TextView statusText) {
    // Only the fields declared above are stored; thirdText and panelLayout are not reachable
    // through this binding.
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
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
