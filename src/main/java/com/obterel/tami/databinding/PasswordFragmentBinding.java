package com.obterel.tami.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obterel.architecture.widget.TimerButton;

/**
 * View binding for the password screen: current, new and confirm password inputs, a visibility
 * toggle, a timed send-code button, a hint and a submit button.
 */
public final class PasswordFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final ImageButton toggleButton;

  @NonNull
  public final TimerButton sendCodeButton;

  @NonNull
  public final TextView hintText;

  /**
   * The three password EditTexts are passed in a fixed order: current, new, then confirm. Because
   * they share a type, a reordered call compiles but puts input into the wrong field.
   */
  public PasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull EditText passwordInput,
      @NonNull EditText newPasswordInput, @NonNull EditText confirmPasswordInput,
      @NonNull ImageButton toggleButton, @NonNull TimerButton sendCodeButton,
      @NonNull TextView hintText) {
    // Every argument is stored, so each one is reachable through a final field.
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.toggleButton = toggleButton;
    this.sendCodeButton = sendCodeButton;
    this.hintText = hintText;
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
