package com.obterel.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obterel.architecture.widget.TimerButton;

/**
 * Binding for the password form. Field names differ from the parameter names they are filled from.
 */
public final class LoginPasswordFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final EditText confirmEditText;

  @NonNull
  public final ImageButton clearImageButton;

  @NonNull
  public final TimerButton timerButton;

  /**
   * The three EditTexts share a type, so their order sets which one becomes phone, password and
   * confirm.
   */
  public LoginPasswordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton loginWithPwdButton, @NonNull EditText edtLoginName,
      @NonNull EditText editTextLoginPwd,
      @NonNull EditText editTextLoginPwdConfirm,@NonNull ImageButton resend,
      @NonNull TimerButton timerButton) {
    this.rootView = rootView;
    this.loginButton = loginWithPwdButton;
    this.phoneEditText = edtLoginName;
    this.passwordEditText = editTextLoginPwd;
    this.confirmEditText = editTextLoginPwdConfirm;
    // The view passed as resend is exposed as clearImageButton.
    this.clearImageButton = resend;
    this.timerButton = timerButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
