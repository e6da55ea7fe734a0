/*
 * Inflates ota_fragment and resolves a confirm button, two EditTexts and two TextViews below its
 * ConstraintLayout root. inflate feeds bind, which looks the five ids up in order and throws on
 * the first absent one before building the binding, so a returned binding has every field set.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obterel.tami.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OtaFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final TextView message;

  /**
   * The two EditText arguments share a type, so swapping etWifiName and etWifiPwd at a call site
   * would compile but bind the fields in reverse.
   */
  public OtaFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull EditText etWifiName, @NonNull EditText etWifiPwd, @NonNull TextView thirdText,
      @NonNull ConstraintLayout panelLayout, @NonNull TextView message) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.etWifiName = etWifiName;
    this.etWifiPwd = etWifiPwd;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it supplies LayoutParams for the root; attaching is left to addView so
   * the inflated root is returned. A null parent needs attachToParent false.
   */
  @NonNull
  public static OtaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ota_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtaFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is confirm_button, et_wifi_name, et_wifi_pwd, third_text, message; if
    // et_wifi_pwd is absent, the break leaves id at et_wifi_pwd and neither later id is checked.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.et_wifi_name;
      EditText etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }
      id = R.id.et_wifi_pwd;
      EditText etWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPwd == null) {
        break missingId;
      }
      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      // The root is cast twice, once as rootView and once as the panelLayout argument, so both
      // refer to the same ConstraintLayout; a root of another type throws ClassCastException.
      return new OtaFragmentBinding((ConstraintLayout) rootView, confirmButton, etWifiName, etWifiPwd, thirdText, (ConstraintLayout) rootView, message);
    }
    // getResourceName renders the failing id as package:type/entry, so the message ends in id/
    // followed by the id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
