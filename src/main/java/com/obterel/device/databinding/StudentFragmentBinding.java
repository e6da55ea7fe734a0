package com.obterel.device.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.obterel.architecture.widget.InterceptFrameLayout;

/**
 * Binding for the student form; the root and contentLayout are both MotionLayouts and may be
 * different instances.
 */
public final class StudentFragmentBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final InterceptFrameLayout birthdayInput;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditText idInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final MotionLayout contentLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ImageButton imageBoy;

  @NonNull
  public final ImageButton imageGirl;

  @NonNull
  public final InterceptFrameLayout scanInput;

  /**
   * Only ten of the seventeen views are stored. lottieView, imageRyna, imageShadow, textBoy,
   * textGirl, clearButton and genderLayout are accepted and then discarded.
   */
  public StudentFragmentBinding(@NonNull MotionLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull MaterialButton submitButton,
      @NonNull EditText nameInput, @NonNull EditText idInput,
      @NonNull InterceptFrameLayout birthdayInput, @NonNull InterceptFrameLayout scanInput,
      @NonNull ImageButton backButton, @NonNull ImageView imageRyna,
      @NonNull ImageView imageShadow, @NonNull ImageButton imageBoy,
      @NonNull ImageButton imageGirl, @NonNull ImageView textBoy, @NonNull ImageView textGirl,
      @NonNull ImageView clearButton,
      @NonNull LinearLayout genderLayout, @NonNull MotionLayout contentLayout) {
    this.rootView = rootView;
    this.birthdayInput = birthdayInput;
    this.backButton = backButton;
    this.idInput = idInput;
    this.nameInput = nameInput;
    this.contentLayout = contentLayout;
    this.submitButton = submitButton;
    this.imageBoy = imageBoy;
    this.imageGirl = imageGirl;
    this.scanInput = scanInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
