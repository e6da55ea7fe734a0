package com.obterel.login.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The constructor receives the whole layout's views but keeps only the root, one image and the
 * motion layout.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * The unused view parameters are still required, so callers must pass every view in this order.
   */
  public ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView lottie,
      @NonNull FragmentContainerView nav, @NonNull ImageView orangeImageView,
      @NonNull ImageView pantLeg, @NonNull ImageView pantLeg2, @NonNull ImageView pantLegs,
      @NonNull ImageView imageView, @NonNull MotionLayout mainMotionLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    // The view passed as mainMotionLayout is exposed as motionLayout.
    this.motionLayout = mainMotionLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
