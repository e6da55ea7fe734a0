package com.obterel.tami.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * View binding for the QR scan screen: a ZXing scanner view and a back button inside a FrameLayout
 * root.
 */
public final class ScanFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ZXingView scannerView;

  /**
   * All three views are required and stored; the scanner is exposed so its lifecycle can be driven
   * from outside.
   */
  public ScanFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton,
      @NonNull ZXingView scannerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.scannerView = scannerView;
  }

  /**
   * The FrameLayout root is the view that gets attached to the host.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
