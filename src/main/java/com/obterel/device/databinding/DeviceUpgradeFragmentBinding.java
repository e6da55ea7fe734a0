/*
 * Turns the device_upgrade_fragment layout into a typed holder of thirteen child views plus the
 * root LinearLayout. Both inflate overloads end in bind, which looks up each view by id in a fixed
 * order. It then either builds the binding through the private constructor or throws, naming the
 * first id it could not find. All fields are final, so a binding stays tied to the view tree it
 * was built from.
 */
package com.obterel.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obterel.device.R;

/**
 * Binding for the robot upgrade screen (device_upgrade_fragment).
 */
public final class DeviceUpgradeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUpgrade;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final LinearLayout llWifiName;

  @NonNull
  public final LinearLayout llWifiPwd;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioButton rbChinese;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioGroup rgLang;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView tvWifiTip;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree
   * before calling here.
   */
  private DeviceUpgradeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUpgrade,
      @NonNull EditText etWifiName,
      @NonNull EditText etWifiPwd,
      @NonNull LinearLayout llWifiName,
      @NonNull LinearLayout llWifiPwd,
      @NonNull ProgressBar progress,
      @NonNull RadioButton rbChinese,
      @NonNull RadioButton rbEnglish,
      @NonNull RadioGroup rgLang,
      @NonNull TextView tvConnect,
      @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvLatestVersion,
      @NonNull TextView tvWifiTip) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.etWifiName = etWifiName;
    this.etWifiPwd = etWifiPwd;
    this.llWifiName = llWifiName;
    this.llWifiPwd = llWifiPwd;
    this.progress = progress;
    this.rbChinese = rbChinese;
    this.rbEnglish = rbEnglish;
    this.rgLang = rgLang;
    this.tvConnect = tvConnect;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLatestVersion = tvLatestVersion;
    this.tvWifiTip = tvWifiTip;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific API
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree; with no parent, the root's own layout_ attributes have no container to
   * be resolved against.
   */
  @NonNull
  public static DeviceUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params for the root.
   * When attachToParent is true, the tree is added afterwards with addView, so parent must then be
   * non-null or the call throws.
   */
  @NonNull
  public static DeviceUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_upgrade_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first absent view. The labeled block lets each null check jump straight to
   * the error path while id still holds the id just tried. For example, if btn_upgrade is found
   * but et_wifi_name is not, id is R.id.et_wifi_name when the break lands, and the remaining
   * eleven lookups never run.
   */
  @NonNull
  public static DeviceUpgradeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, never after, so at any break it names the view that was
      // being searched for.
      id = R.id.btn_upgrade;
      MaterialButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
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

      id = R.id.ll_wifi_name;
      LinearLayout llWifiName = ViewBindings.findChildViewById(rootView, id);
      if (llWifiName == null) {
        break missingId;
      }

      id = R.id.ll_wifi_pwd;
      LinearLayout llWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (llWifiPwd == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rb_chinese;
      RadioButton rbChinese = ViewBindings.findChildViewById(rootView, id);
      if (rbChinese == null) {
        break missingId;
      }

      id = R.id.rb_english;
      RadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rg_lang;
      RadioGroup rgLang = ViewBindings.findChildViewById(rootView, id);
      if (rgLang == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_latest_version;
      TextView tvLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = R.id.tv_wifi_tip;
      TextView tvWifiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTip == null) {
        break missingId;
      }

      // The lookups do not check the root's own type, so a root that is not a LinearLayout throws
      // ClassCastException here even when every child was found.
      return new DeviceUpgradeFragmentBinding((LinearLayout) rootView, btnUpgrade, etWifiName, etWifiPwd, llWifiName, llWifiPwd, progress, rbChinese, rbEnglish, rgLang, tvConnect, tvCurrentVersion, tvLatestVersion, tvWifiTip);
    }
    // getResourceName gives the qualified package:type/entry name, so the message identifies the
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
