/*
 * Turns car_upgrade_fragment into a typed holder of thirteen child views under a ScrollView root.
 * inflate always inflates without attaching, adds the tree to the parent only on request, and then
 * hands it to bind. bind looks up the ids in declaration order and stops at the first one missing.
 * The constructor and rootView are public, so code can also assemble a binding from views it
 * already holds, skipping bind's checks.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obterel.tami.R;

/**
 * View binding for the robot settings pane: version, language, connect, the Wi-Fi form and the upgrade
 * progress.
 */
public final class CarUpgradeFragmentBinding implements ViewBinding {
  /**
   * Public and typed as ScrollView, whereas getRoot hands out the same object as a plain View.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final RadioGroup rgLanguage;

  @NonNull
  public final RadioButton rbChinese;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final Button btnPermissionConnect;

  @NonNull
  public final LinearLayout lyProgress;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final LinearLayout lySend;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final TextView lySend5gTips;

  @NonNull
  public final Button btnNetSubmit;

  @NonNull
  public final ProgressBar progress;

  /**
   * Stores each view as given and does no null checks of its own; only bind verifies that the
   * views exist.
   */
  public CarUpgradeFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvVersion,
      @NonNull RadioGroup rgLanguage,
      @NonNull RadioButton rbChinese,
      @NonNull RadioButton rbEnglish,
      @NonNull Button btnPermissionConnect,
      @NonNull LinearLayout lyProgress,
      @NonNull TextView tvState,
      @NonNull LinearLayout lySend,
      @NonNull EditText etWifiName,
      @NonNull EditText etWifiPwd,
      @NonNull TextView lySend5gTips,
      @NonNull Button btnNetSubmit,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.rgLanguage = rgLanguage;
    this.rbChinese = rbChinese;
    this.rbEnglish = rbEnglish;
    this.btnPermissionConnect = btnPermissionConnect;
    this.lyProgress = lyProgress;
    this.tvState = tvState;
    this.lySend = lySend;
    this.etWifiName = etWifiName;
    this.etWifiPwd = etWifiPwd;
    this.lySend5gTips = lySend5gTips;
    this.btnNetSubmit = btnNetSubmit;
    this.progress = progress;
  }

  /**
   * Declared to return View, so callers that need the ScrollView use the rootView field instead.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the root's layout_ attributes then have
   * no container to be resolved against.
   */
  @NonNull
  public static CarUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and calling addView separately means bind always receives the
   * inflated root itself, not the parent that the inflater returns when it attaches. A true
   * attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static CarUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_upgrade_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required, and the first null ends the block with id naming that view. For
   * example, a layout lacking ly_send5g_tips passes the first eleven lookups, then breaks with id
   * equal to R.id.ly_send5g_tips, so btn_net_submit and progress are never searched.
   */
  @NonNull
  public static CarUpgradeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }
      id = R.id.rg_language;
      RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rgLanguage == null) {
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
      id = R.id.btn_permission_connect;
      Button btnPermissionConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionConnect == null) {
        break missingId;
      }
      id = R.id.ly_progress;
      LinearLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }
      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }
      id = R.id.ly_send;
      LinearLayout lySend = ViewBindings.findChildViewById(rootView, id);
      if (lySend == null) {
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
      id = R.id.ly_send5g_tips;
      TextView lySend5gTips = ViewBindings.findChildViewById(rootView, id);
      if (lySend5gTips == null) {
        break missingId;
      }
      id = R.id.btn_net_submit;
      Button btnNetSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnNetSubmit == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups succeed; the ScrollView cast throws
      // ClassCastException if the root is some other view.
      return new CarUpgradeFragmentBinding((ScrollView) rootView, tvVersion, rgLanguage, rbChinese, rbEnglish, btnPermissionConnect, lyProgress, tvState, lySend, etWifiName, etWifiPwd, lySend5gTips, btnNetSubmit, progress);
    }
    // Converts the failing numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
