/*
 * Binds the login_password_fragment layout: inflate loads it and passes the root to bind. Bind
 * looks up six required views by ID and returns a binding holding all of them, or throws
 * NullPointerException naming the first missing ID. Unlike the other forms it has no privacy
 * checkbox or RadioGroup. Its fields cover only the number, code, password, back button, code
 * button and submit button.
 */
package com.obterel.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obterel.architecture.widget.TimerButton;
import com.obterel.login.R;

/**
 * Binding for login_password_fragment, the forgotten-password form: phone, code and new password.
 */
public final class LoginPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TimerButton tbGetSms;

  /**
   * Private so only bind, after confirming each view exists, can construct it.
   */
  private LoginPasswordFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin, @NonNull EditText etMobileNumber, @NonNull EditText etPassword, @NonNull EditText etSmsCode, @NonNull ImageButton ibBack, @NonNull TimerButton tbGetSms) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.etSmsCode = etSmsCode;
    this.ibBack = ibBack;
    this.tbGetSms = tbGetSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params and attached only by the explicit addView
    // below; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.login_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. With
    // et_password absent, the two earlier views are found and the message names et_password.
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tb_get_sms;
      TimerButton tbGetSms = ViewBindings.findChildViewById(rootView, id);
      if (tbGetSms == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's top-level element must be one.
      return new LoginPasswordFragmentBinding((LinearLayout) rootView, btLogin, etMobileNumber, etPassword, etSmsCode, ibBack, tbGetSms);
    }
    // getResourceName converts the ID to its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
