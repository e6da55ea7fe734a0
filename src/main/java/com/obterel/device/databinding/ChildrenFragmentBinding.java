/*
 * View binding for the children_fragment layout. inflate builds the layout without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind looks up every required child by
 * id, so a layout change that drops or renames one of these ids fails at inflation instead of
 * later.
 */
package com.obterel.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obterel.architecture.widget.InterceptFrameLayout;
import com.obterel.device.R;

/**
 * Binding for the children form (children_fragment); the root is secondMotionLayout itself.
 */
public final class ChildrenFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final InterceptFrameLayout interceptFrame;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final ImageButton secondImageButton;

  @NonNull
  public final InterceptFrameLayout secondInterceptFrame;

  @NonNull
  public final ImageButton thirdImageButton;

  /**
   * Same object as rootView, filled from the same cast.
   */
  @NonNull
  public final MotionLayout secondMotionLayout;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ChildrenFragmentBinding(@NonNull MotionLayout rootView,
      @NonNull EditText firstEditText,
      @NonNull ImageButton imageButton,
      @NonNull InterceptFrameLayout interceptFrame,
      @NonNull MaterialButton materialButton,
      @NonNull EditText secondEditText,
      @NonNull ImageButton secondImageButton,
      @NonNull InterceptFrameLayout secondInterceptFrame,
      @NonNull ImageButton thirdImageButton,
      @NonNull MotionLayout secondMotionLayout) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.imageButton = imageButton;
    this.interceptFrame = interceptFrame;
    this.materialButton = materialButton;
    this.secondEditText = secondEditText;
    this.secondImageButton = secondImageButton;
    this.secondInterceptFrame = secondInterceptFrame;
    this.thirdImageButton = thirdImageButton;
    this.secondMotionLayout = secondMotionLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildrenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildrenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the root is returned, not the parent, and then attaches by
    // hand if asked.
    View root = inflater.inflate(R.layout.children_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildrenFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error after the block can name the one that failed.
    int id;
    // Any missing view breaks out of this labelled block to the throw, and only a complete set
    // reaches the return.
    missingId: {
      id = R.id.first_edit_text;
      // Searches the views below rootView for this id.
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.image_button;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.intercept_frame;
      InterceptFrameLayout interceptFrame = ViewBindings.findChildViewById(rootView, id);
      if (interceptFrame == null) {
        break missingId;
      }

      id = R.id.material_button;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.second_edit_text;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.second_image_button;
      ImageButton secondImageButton = ViewBindings.findChildViewById(rootView, id);
      if (secondImageButton == null) {
        break missingId;
      }

      id = R.id.second_intercept_frame;
      InterceptFrameLayout secondInterceptFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondInterceptFrame == null) {
        break missingId;
      }

      id = R.id.third_image_button;
      ImageButton thirdImageButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MotionLayout, and any other root throws
      // ClassCastException.
      return new ChildrenFragmentBinding((MotionLayout) rootView, firstEditText, imageButton, interceptFrame, materialButton, secondEditText, secondImageButton, secondInterceptFrame, thirdImageButton, (MotionLayout) rootView);
    }
    // The resource name gives the full id, for example package:id/name, in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
