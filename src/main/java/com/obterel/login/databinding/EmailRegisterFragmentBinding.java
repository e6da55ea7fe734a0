package com.obterel.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obterel.architecture.widget.TimerButton;

/**
 * Exposes the email registration views under neutral names. The radio buttons and the method
 * layout are accepted but not stored.
 */
public final class EmailRegisterFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ImageButton clearImageButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TimerButton timerButton;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order must match the parameter list exactly, because the three EditTexts, for name,
   * code and password, share one type.
   */
  public EmailRegisterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton agreementMaterialButton, @NonNull Button btnRegisterCode,
      @NonNull CheckBox checkbox, @NonNull EditText edtLoginName,
      @NonNull EditText editTextLoginRegCode, @NonNull EditText editTextLoginPwd,
      @NonNull RadioButton loginMobile, @NonNull ImageButton clearImageButton,
      @NonNull RadioButton loginEmail, @NonNull LinearLayout loginMethod,
      @NonNull RadioButton radioLogin, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioRegister, @NonNull TimerButton timerButton,
      @NonNull TextView tvLoginswitch) {
    this.rootView = rootView;
    // The agreement button parameter becomes materialButton, and the checkbox parameter becomes
    // agreementCheckBox.
    this.materialButton = agreementMaterialButton;
    // button is the register-code button.
    this.button = btnRegisterCode;
    this.agreementCheckBox = checkbox;
    this.emailEditText = edtLoginName;
    this.codeEditText = editTextLoginRegCode;
    this.passwordEditText = editTextLoginPwd;
    this.clearImageButton = clearImageButton;
    this.radioGroup = radioGroup;
    this.timerButton = timerButton;
    // titleText is filled from the login switch text view.
    this.titleText = tvLoginswitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
