/*
 * Binds the email_register_fragment layout: inflate loads it and passes the root to bind. Bind
 * looks up ten required child views by ID and builds a binding holding all of them, or throws
 * NullPointerException naming the first ID it could not find. The form keeps the e-mail, code and
 * password in three separate EditText fields, alongside a RadioGroup, rgUserType.
 * EmailRegisterClickListener receives this binding so its handlers can read them.
 */
package com.obterel.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.obterel.architecture.widget.TimerButton;
import com.obterel.login.R;

/**
 * Binding for email_register_fragment, the e-mail registration form.
 */
public final class EmailRegisterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain Button, so code that needs MaterialButton features cannot use it through
   * this field.
   */
  @NonNull
  public final Button btLogin;

  @NonNull
  public final ImageButton btnShow;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RadioGroup rgUserType;

  @NonNull
  public final TimerButton tbGetSms;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private so only bind, after its null checks, can build an instance.
   */
  private EmailRegisterFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin, @NonNull ImageButton btnShow, @NonNull CheckBox cbPrivacy, @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull EditText etSmsCode, @NonNull ImageButton ibBack, @NonNull RadioGroup rgUserType, @NonNull TimerButton tbGetSms, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btnShow = btnShow;
    this.cbPrivacy = cbPrivacy;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etSmsCode = etSmsCode;
    this.ibBack = ibBack;
    this.rgUserType = rgUserType;
    this.tbGetSms = tbGetSms;
    this.tvPrivacy = tvPrivacy;
  }

  /**
   * Returns the LinearLayout root stored by the constructor, narrowing ViewBinding's View type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done explicitly when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.email_register_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailRegisterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first missing view. If
    // et_email were absent, bt_login, btn_show and cb_privacy would be found and the error would
    // name et_email.
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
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

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the arguments follow the constructor's
      // parameter order.
      return new EmailRegisterFragmentBinding((LinearLayout) rootView, btLogin, btnShow, cbPrivacy, etEmail, etPassword, etSmsCode, ibBack, rgUserType, tbGetSms, tvPrivacy);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
