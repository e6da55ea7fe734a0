/*
 * Binds the login activity layout: inflate loads activity_login and hands the root to bind. Bind
 * looks up eight required child views by ID and builds the binding, or throws naming the first ID
 * it could not find. Only the root, imageView and motionLayout are kept as fields. The Lottie
 * view, the fragment container and the other image views are checked for presence but not stored.
 */
package com.obterel.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obterel.login.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Receives every view bind found, yet stores only rootView, imageView and mainMotionLayout (as
   * motionLayout); the other six arguments are not kept.
   */
  public ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView lottie,
      @NonNull FragmentContainerView nav, @NonNull ImageView orangeImageView,
      @NonNull ImageView pantLeg, @NonNull ImageView pantLeg2, @NonNull ImageView pantLegs,
      @NonNull ImageView imageView, @NonNull MotionLayout mainMotionLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.motionLayout = mainMotionLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent so the root gets layout params from it, but with attachToParent
        // false so that attaching stays explicit below.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when a check breaks out of this block id still
        // holds the first missing view's ID for the message below.
        missingId: {
            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.orange_image_view;
            ImageView orangeImageView = ViewBindings.findChildViewById(rootView, id);
            if (orangeImageView == null) {
                break missingId;
            }
            id = R.id.pant_leg;
            ImageView pantLeg = ViewBindings.findChildViewById(rootView, id);
            if (pantLeg == null) {
                break missingId;
            }
            id = R.id.pant_leg2;
            ImageView pantLeg2 = ViewBindings.findChildViewById(rootView, id);
            if (pantLeg2 == null) {
                break missingId;
            }
            id = R.id.pant_legs;
            ImageView pantLegs = ViewBindings.findChildViewById(rootView, id);
            if (pantLegs == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.main_motion_layout;
            MotionLayout mainMotionLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainMotionLayout == null) {
                break missingId;
            }
            // The layout's root must be a FrameLayout; any other root type makes this cast throw
            // ClassCastException.
            return new ActivityLoginBinding((FrameLayout) rootView, lottie, fragmentContainer, orangeImageView, pantLeg, pantLeg2, pantLegs, imageView, mainMotionLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
