/*
 * Binds the content_main layout: inflate loads it and passes the root to bind. Bind looks up
 * fourteen required child views by ID in a fixed order and returns a binding holding all of them,
 * or throws NullPointerException naming the first missing ID. Callers read the public fields to
 * wire the form, and the root is reachable only through getRoot. No view is optional, so removing
 * any of these IDs from the layout makes every bind fail at run time.
 */
package com.obterel.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.obterel.architecture.widget.TimerButton;
import com.obterel.login.R;

/**
 * Binding for content_main, the sign-in and phone registration form. etSmsCode takes the code or, in password mode, the password.
 */
public final class ContentMainBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, so the root is exposed only through getRoot with its
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialButton here, whereas the other login forms bind bt_login as a plain Button.
   */
  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final TextView btnForgot;

  @NonNull
  public final ImageButton btnShow;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final LinearLayout llPwdContainer;

  @NonNull
  public final LinearLayout llUserType;

  @NonNull
  public final RadioGroup rgUserType;

  @NonNull
  public final TimerButton tbGetSms;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvLoginPwd;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private so instances come only from bind, which has already checked that every view is
   * non-null before calling it.
   */
  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btLogin, @NonNull TextView btnForgot, @NonNull ImageButton btnShow, @NonNull CheckBox cbPrivacy, @NonNull EditText etMobileNumber, @NonNull EditText etSmsCode, @NonNull LinearLayout llPwdContainer, @NonNull LinearLayout llUserType, @NonNull RadioGroup rgUserType, @NonNull TimerButton tbGetSms, @NonNull TextView tvForgot, @NonNull TextView tvLoginPwd, @NonNull TextView tvPrivacy, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btnForgot = btnForgot;
    this.btnShow = btnShow;
    this.cbPrivacy = cbPrivacy;
    this.etMobileNumber = etMobileNumber;
    this.etSmsCode = etSmsCode;
    this.llPwdContainer = llPwdContainer;
    this.llUserType = llUserType;
    this.rgUserType = rgUserType;
    this.tbGetSms = tbGetSms;
    this.tvForgot = tvForgot;
    this.tvLoginPwd = tvLoginPwd;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens explicitly below when
    // requested.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID in id before looking it up, so breaking out leaves id pointing at
    // the first absent view. For example, if et_sms_code is missing, the five earlier views are
    // found and the error names et_sms_code.
    missingId: {
      id = R.id.bt_login;
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btn_forgot;
      TextView btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btn_show;
      ImageButton btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.ll_pwd_container;
      LinearLayout llPwdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPwdContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_type;
      LinearLayout llUserType = ViewBindings.findChildViewById(rootView, id);
      if (llUserType == null) {
        break missingId;
      }

      id = R.id.rg_user_type;
      RadioGroup rgUserType = ViewBindings.findChildViewById(rootView, id);
      if (rgUserType == null) {
        break missingId;
      }

      id = R.id.tb_get_sms;
      TimerButton tbGetSms = ViewBindings.findChildViewById(rootView, id);
      if (tbGetSms == null) {
        break missingId;
      }

      id = R.id.tv_forgot;
      TextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd;
      TextView tvLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPwd == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order. The root is cast to
      // LinearLayout, and a different root type throws ClassCastException.
      return new ContentMainBinding((LinearLayout) rootView, btLogin, btnForgot, btnShow, cbPrivacy, etMobileNumber, etSmsCode, llPwdContainer, llUserType, rgUserType, tbGetSms, tvForgot, tvLoginPwd, tvPrivacy, tvRegister);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
