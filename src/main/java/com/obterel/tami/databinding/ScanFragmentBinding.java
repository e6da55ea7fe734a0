/*
 * Inflates scan_fragment and binds its FrameLayout root, a back ImageButton and a ZXingView
 * scanner. inflate passes the new tree to bind, which checks back_button then scanner_view and
 * throws NullPointerException with the resource name of the first one it cannot find.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.obterel.tami.R;

public final class ScanFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ZXingView scannerView;

  public ScanFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton,
      @NonNull ZXingView scannerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the inflated root is always returned; attachment happens by
   * addView and needs a non-null parent.
   */
  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      ZXingView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout root must be a FrameLayout; both children
      // must lie below it, since the lookups search beneath the root.
      return new ScanFragmentBinding((FrameLayout) rootView, backButton, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
