package com.obterel.tami.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the unlock screen: twelve keypad buttons, a password input, a lock icon, a
 * title and a hint.
 */
public final class UnLockFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MotionButton keyButton1;

  @NonNull
  public final MotionButton keyButton2;

  @NonNull
  public final MotionButton keyButton3;

  @NonNull
  public final MotionButton keyButton4;

  @NonNull
  public final MotionButton keyButton5;

  @NonNull
  public final MotionButton keyButton6;

  @NonNull
  public final MotionButton keyButton7;

  @NonNull
  public final MotionButton keyButton8;

  @NonNull
  public final MotionButton keyButton9;

  @NonNull
  public final MotionButton keyButton10;

  @NonNull
  public final MotionButton keyButton11;

  @NonNull
  public final MotionButton keyButton12;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  /**
   * The twelve MotionButtons are matched by position, so keyButtonN must be passed as the Nth key
   * argument. A misordered call still compiles and maps keys to the wrong buttons. The same holds
   * for the two TextViews, titleText before hintText.
   */
  public UnLockFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MotionButton keyButton1, @NonNull MotionButton keyButton2,
      @NonNull MotionButton keyButton3, @NonNull MotionButton keyButton4,
      @NonNull MotionButton keyButton5, @NonNull MotionButton keyButton6,
      @NonNull MotionButton keyButton7, @NonNull MotionButton keyButton8,
      @NonNull MotionButton keyButton9, @NonNull MotionButton keyButton10,
      @NonNull MotionButton keyButton11, @NonNull MotionButton keyButton12,
      @NonNull EditText passwordInput, @NonNull ImageView imageView1,
      @NonNull ImageView lockIcon, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull TextView titleText,
      @NonNull TextView hintText) {
    // Only the fields declared above are stored; imageView1, imageView2 and imageView3 are not
    // kept.
    this.rootView = rootView;
    this.keyButton1 = keyButton1;
    this.keyButton2 = keyButton2;
    this.keyButton3 = keyButton3;
    this.keyButton4 = keyButton4;
    this.keyButton5 = keyButton5;
    this.keyButton6 = keyButton6;
    this.keyButton7 = keyButton7;
    this.keyButton8 = keyButton8;
    this.keyButton9 = keyButton9;
    this.keyButton10 = keyButton10;
    this.keyButton11 = keyButton11;
    this.keyButton12 = keyButton12;
    this.passwordInput = passwordInput;
    this.lockIcon = lockIcon;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  /**
   * The outer ConstraintLayout is the view that gets attached to the host.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
