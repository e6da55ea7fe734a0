/*
 * Inflates password_fragment and resolves seven required child views below a ConstraintLayout
 * root, storing each in a final field. inflate hands the new tree to bind, which looks the ids up
 * in a fixed order and throws NullPointerException naming the first one absent. The constructor
 * takes the views in that same order, so bind, the constructor and the layout ids have to change
 * together.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obterel.tami.R;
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
 * View binding for the password screen: code, new and confirm password inputs, a back
 * button, a timed send-code button, a hint and a submit button.
 */
public final class PasswordFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final ImageButton toggleButton;

  /**
   * Bound from send_code_button; the lookup result is cast to TimerButton, so a view of another
   * type under that id throws ClassCastException in bind.
   */
  @NonNull
  public final TimerButton sendCodeButton;

  @NonNull
  public final TextView hintText;

  /**
   * The three password EditTexts are passed in a fixed order: code, new, then confirm. Because
   * they share a type, a reordered call compiles but puts input into the wrong field.
   */
  public PasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull EditText etSmsCode,
      @NonNull EditText etPassword, @NonNull EditText etPassword2,
      @NonNull ImageButton toggleButton, @NonNull TimerButton sendCodeButton,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.etSmsCode = etSmsCode;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.toggleButton = toggleButton;
    this.sendCodeButton = sendCodeButton;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the return value is always the inflated root; a non-null
   * parent only supplies LayoutParams unless attachToParent asks for addView. Passing null with
   * attachToParent true throws at parent.addView.
   */
  @NonNull
  public static PasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: if et_password2 is absent, submit_button, et_sms_code and
    // et_password pass, the break keeps id at et_password2, and toggle_button is never tried.
    missingId: {
      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }
      id = R.id.et_password2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }
      id = R.id.toggle_button;
      ImageButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }
      id = R.id.send_code_button;
      TimerButton sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      // Arguments follow the lookup order above; the root is cast rather than looked up, so a root
      // that is not a ConstraintLayout throws ClassCastException.
      return new PasswordFragmentBinding((ConstraintLayout) rootView, submitButton, etSmsCode, etPassword, etPassword2, toggleButton, sendCodeButton, hintText);
    }
    // Reached only by a break; the message carries the resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
