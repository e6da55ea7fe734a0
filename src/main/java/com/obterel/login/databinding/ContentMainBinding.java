package com.obterel.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obterel.architecture.widget.TimerButton;

/**
 * Fields use neutral names. The constructor maps each one from the layout-specific parameter that
 * fills it.
 */
public final class ContentMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TimerButton timerButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button fifthButton;

  /**
   * Several parameters share a type (Button, EditText, RadioButton), so passing them in the wrong
   * order still compiles but wires the wrong views. The code view, radio buttons and some layouts
   * are accepted but not kept.
   */
  public ContentMainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton materialButton, @NonNull Button registerButton,
      @NonNull Button signIn, @NonNull CheckBox agreementCheckBox,
      @NonNull EditText edtLoginName, @NonNull EditText editTextLoginRegCode,
      @NonNull EditText editTextLoginPwd, @NonNull RadioButton loginMobile,
      @NonNull RadioButton loginEmail, @NonNull LinearLayout loginMethod,
      @NonNull LinearLayout loginPasswordGroup, @NonNull RadioButton radioLogin,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioRegister,
      @NonNull TimerButton timerButton, @NonNull Button signInWithCode,
      @NonNull Button signInWithPwd, @NonNull TextView titleText, @NonNull Button topButton) {
    this.rootView = rootView;
    this.materialButton = materialButton;
    // firstButton is the register button and secondButton is the sign-in button.
    this.firstButton = registerButton;
    this.secondButton = signIn;
    this.agreementCheckBox = agreementCheckBox;
    this.phoneEditText = edtLoginName;
    // passwordEditText takes editTextLoginPwd, not editTextLoginRegCode, which comes earlier in
    // the list.
    this.passwordEditText = editTextLoginPwd;
    this.firstLayout = loginMethod;
    this.secondLayout = loginPasswordGroup;
    this.radioGroup = radioGroup;
    this.timerButton = timerButton;
    // thirdButton signs in with a code, fourthButton with a password, and fifthButton is the top
    // button.
    this.thirdButton = signInWithCode;
    this.fourthButton = signInWithPwd;
    this.titleText = titleText;
    this.fifthButton = topButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
