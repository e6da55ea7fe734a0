/*
 * Binds the student_fragment layout, a MotionLayout form with phone and birthday fields, boy and
 * girl choices, skip and login buttons and an animation view. bind looks up fifteen child views in
 * a fixed order and fails on the first missing one. Only ten values, root included, are kept as
 * fields, and rootView and motionLayout both point to the same root object.
 */
package com.obterel.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.obterel.architecture.widget.InterceptFrameLayout;
import com.obterel.device.R;

/**
 * Binding for the student form; the root is motionLayout itself.
 */
public final class StudentFragmentBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final InterceptFrameLayout flRbBoy;

  @NonNull
  public final ImageButton ibSkip;

  @NonNull
  public final EditText etBabyBirthday;

  @NonNull
  public final EditText etMobileNumber;

  /**
   * Set from the last constructor argument, which bind fills with the same cast root it passes
   * first.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final ImageButton ivRadiobutton;

  @NonNull
  public final ImageButton ivRadiobutton2;

  @NonNull
  public final InterceptFrameLayout flRbGirl;

  /**
   * Parameter order follows the lookup order in bind, not field order; lottieView, imageRyna,
   * imageShadow, textBoy, textGirl, clearButton and genderLayout are checked by bind but dropped
   * here.
   */
  public StudentFragmentBinding(@NonNull MotionLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull MaterialButton btLogin,
      @NonNull EditText etMobileNumber, @NonNull EditText etBabyBirthday,
      @NonNull InterceptFrameLayout flRbBoy, @NonNull InterceptFrameLayout flRbGirl,
      @NonNull ImageButton ibSkip, @NonNull ImageView imageRyna,
      @NonNull ImageView imageShadow, @NonNull ImageButton ivRadiobutton,
      @NonNull ImageButton ivRadiobutton2, @NonNull ImageView textBoy, @NonNull ImageView textGirl,
      @NonNull ImageView clearButton,
      @NonNull LinearLayout genderLayout, @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.flRbBoy = flRbBoy;
    this.ibSkip = ibSkip;
    this.etBabyBirthday = etBabyBirthday;
    this.etMobileNumber = etMobileNumber;
    this.motionLayout = motionLayout;
    this.btLogin = btLogin;
    this.ivRadiobutton = ivRadiobutton;
    this.ivRadiobutton2 = ivRadiobutton2;
    this.flRbGirl = flRbGirl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so this method gets the MotionLayout itself back;
    // attaching afterwards still needs a non-null parent.
    View root = inflater.inflate(R.layout.student_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentFragmentBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so a break leaves it on the view that was missing;
    // lookups stop at the first failure, so later views are not searched.
    int id;
    missingId: {
      // lottie_view is looked up first, so if both it and bt_login are absent, the exception names
      // lottie_view.
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.bt_login;
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_baby_birthday;
      EditText etBabyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBabyBirthday == null) {
        break missingId;
      }

      id = R.id.fl_rb_boy;
      InterceptFrameLayout flRbBoy = ViewBindings.findChildViewById(rootView, id);
      if (flRbBoy == null) {
        break missingId;
      }

      id = R.id.fl_rb_girl;
      InterceptFrameLayout flRbGirl = ViewBindings.findChildViewById(rootView, id);
      if (flRbGirl == null) {
        break missingId;
      }

      id = R.id.ib_skip;
      ImageButton ibSkip = ViewBindings.findChildViewById(rootView, id);
      if (ibSkip == null) {
        break missingId;
      }

      // image_ryna and image_shadow, like text_boy, text_girl, clear_button and gender_layout
      // below, must exist even though no field keeps them.
      id = R.id.image_ryna;
      ImageView imageRyna = ViewBindings.findChildViewById(rootView, id);
      if (imageRyna == null) {
        break missingId;
      }

      id = R.id.image_shadow;
      ImageView imageShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageShadow == null) {
        break missingId;
      }

      // The two ImageButton ids differ only by a trailing 2 and go to ivRadiobutton and
      // ivRadiobutton2 respectively; swapping the ids in the layout swaps the fields.
      id = R.id.iv_radiobutton;
      ImageButton ivRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (ivRadiobutton == null) {
        break missingId;
      }

      id = R.id.iv_radiobutton2;
      ImageButton ivRadiobutton2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRadiobutton2 == null) {
        break missingId;
      }

      id = R.id.text_boy;
      ImageView textBoy = ViewBindings.findChildViewById(rootView, id);
      if (textBoy == null) {
        break missingId;
      }

      id = R.id.text_girl;
      ImageView textGirl = ViewBindings.findChildViewById(rootView, id);
      if (textGirl == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      // rootView is cast twice to fill both the root and motionLayout slots; a root that is not a
      // MotionLayout throws ClassCastException here, after all lookups have passed.
      return new StudentFragmentBinding((MotionLayout) rootView, lottieView, btLogin, etMobileNumber, etBabyBirthday, flRbBoy, flRbGirl, ibSkip, imageRyna, imageShadow, ivRadiobutton, ivRadiobutton2, textBoy, textGirl, clearButton, genderLayout, (MotionLayout) rootView);
    }
    // Reached only through a break; the resource name of the missing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
