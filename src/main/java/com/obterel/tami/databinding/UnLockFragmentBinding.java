/*
 * Inflates un_lock_fragment and resolves nineteen required child views below a ConstraintLayout
 * root: twelve MotionButton keys, an EditText, four ImageViews and two TextViews. Both inflate
 * overloads end in bind, which checks every id in a fixed order and throws NullPointerException
 * naming the first absent one. On success the keys, the EditText, the lock icon and the two texts
 * are kept in final fields, and the constructor's parameters mirror the lookup order.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obterel.tami.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UnLockFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * keyButton1 to keyButton12 come from key_button1 to key_button12, checked first in bind in
   * ascending order.
   */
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

  /**
   * Bound from password_input, the lookup that follows the twelve keys.
   */
  @NonNull
  public final EditText passwordInput;

  /**
   * Bound from lock_icon, which bind checks between image_view1 and image_view2.
   */
  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  /**
   * Twelve MotionButton and four ImageView parameters share types, so the compiler does not check
   * their order; lockIcon is the second of the four ImageViews, after imageView1 and before
   * imageView2 and imageView3. Moving an argument compiles but points a field at the wrong view.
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnLockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the inflated root is returned; attachToParent true adds
   * it with addView, which fails on a null parent.
   */
  @NonNull
  public static UnLockFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.un_lock_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnLockFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the next id before looking it up; if key_button7 is absent, the first six
    // keys pass, the break leaves id at key_button7, and none of the remaining twelve ids is
    // checked.
    missingId: {
      id = R.id.key_button1;
      MotionButton keyButton1 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton1 == null) {
        break missingId;
      }
      id = R.id.key_button2;
      MotionButton keyButton2 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton2 == null) {
        break missingId;
      }
      id = R.id.key_button3;
      MotionButton keyButton3 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton3 == null) {
        break missingId;
      }
      id = R.id.key_button4;
      MotionButton keyButton4 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton4 == null) {
        break missingId;
      }
      id = R.id.key_button5;
      MotionButton keyButton5 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton5 == null) {
        break missingId;
      }
      id = R.id.key_button6;
      MotionButton keyButton6 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton6 == null) {
        break missingId;
      }
      id = R.id.key_button7;
      MotionButton keyButton7 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton7 == null) {
        break missingId;
      }
      id = R.id.key_button8;
      MotionButton keyButton8 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton8 == null) {
        break missingId;
      }
      id = R.id.key_button9;
      MotionButton keyButton9 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton9 == null) {
        break missingId;
      }
      id = R.id.key_button10;
      MotionButton keyButton10 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton10 == null) {
        break missingId;
      }
      id = R.id.key_button11;
      MotionButton keyButton11 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton11 == null) {
        break missingId;
      }
      id = R.id.key_button12;
      MotionButton keyButton12 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton12 == null) {
        break missingId;
      }
      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }
      // image_view1, lock_icon, image_view2 and image_view3 are looked up in that order, each
      // required as an ImageView.
      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }
      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }
      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      // The root is cast, so the layout root must be a ConstraintLayout; the arguments follow the
      // lookup order exactly.
      return new UnLockFragmentBinding((ConstraintLayout) rootView, keyButton1, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7, keyButton8, keyButton9, keyButton10, keyButton11, keyButton12, passwordInput, imageView1, lockIcon, imageView2, imageView3, titleText, hintText);
    }
    // Reached only by a break; getResourceName renders the failing id as package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
