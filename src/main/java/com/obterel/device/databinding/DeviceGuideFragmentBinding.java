/*
 * Binds the device_guide_fragment layout, checking that seven child views exist under the
 * ConstraintLayout root before building the binding. bind looks them up in a fixed order and stops
 * at the first one that is absent, throwing with that view's resource name; inflate only inflates
 * the layout and hands the root to bind.
 */
package com.obterel.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obterel.device.R;

/**
 * Only the root, the two buttons and llSkip are kept as fields.
 */
public final class DeviceGuideFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btFindDevice;

  @NonNull
  public final ImageButton ibVoice;

  @NonNull
  public final LinearLayout llSkip;

  /**
   * deviceImage, logoImage, guideSubTitle and guideTitle are received but not stored, so code
   * using the binding cannot reach them through it.
   */
  public DeviceGuideFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btFindDevice, @NonNull ImageButton ibVoice,
      @NonNull ImageView deviceImage, @NonNull ImageView logoImage,
      @NonNull LinearLayout llSkip, @NonNull TextView guideSubTitle,
      @NonNull TextView guideTitle) {
    this.rootView = rootView;
    this.btFindDevice = btFindDevice;
    this.ibVoice = ibVoice;
    this.llSkip = llSkip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceGuideFragmentBinding bind(@NonNull View rootView) {
    // id is set before each search, so after a break it names the missing view; the order is
    // bt_find_device, ib_voice, device_image, logo_image, ll_skip, guide_sub_title, guide_title.
    int id;
    missingId: {
      id = R.id.bt_find_device;
      MaterialButton btFindDevice = ViewBindings.findChildViewById(rootView, id);
      if (btFindDevice == null) {
        break missingId;
      }

      id = R.id.ib_voice;
      ImageButton ibVoice = ViewBindings.findChildViewById(rootView, id);
      if (ibVoice == null) {
        break missingId;
      }

      // Views that are not kept as fields are still required here: if device_image is absent, bind
      // throws even though the binding never exposes it.
      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ll_skip;
      LinearLayout llSkip = ViewBindings.findChildViewById(rootView, id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.guide_sub_title;
      TextView guideSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideSubTitle == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other class throws
      // ClassCastException instead of the missing-view error.
      return new DeviceGuideFragmentBinding((ConstraintLayout) rootView, btFindDevice, ibVoice, deviceImage, logoImage, llSkip, guideSubTitle, guideTitle);
    }
    // For example, if only ll_skip were missing, id would be R.id.ll_skip and the message would
    // end with its full name in package:id/ll_skip form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
