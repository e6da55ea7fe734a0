/*
 * Inflates student_info_fragment and resolves eleven required views below a ConstraintLayout root,
 * keeping the root and the form's buttons, inputs, panels and avatar in final fields. Both inflate
 * overloads end in bind, which checks the ids one by one in a fixed order and throws
 * NullPointerException for the first id it cannot find, so no partly built binding is returned.
 * The constructor's parameters follow that lookup order.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obterel.tami.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obterel.architecture.widget.InterceptFrameLayout;

/**
 * View binding for the student info form: nickname and birthday inputs, an avatar with a camera button, two
 * intercepting side panels, and save, next and back buttons.
 */
public final class StudentInfoFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etBabyBirthday;

  /**
   * leftPanel and rightPanel are both InterceptFrameLayout, bound from left_panel and right_panel
   * respectively.
   */
  @NonNull
  public final InterceptFrameLayout leftPanel;

  @NonNull
  public final InterceptFrameLayout rightPanel;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final ImageButton backButton;

  /**
   * Several parameters share a type, so the compiler does not check their order: etMobileNumber
   * before etBabyBirthday, leftPanel before rightPanel, cameraButton before backButton, and the
   * ImageViews ivAvatar, avatarFrame, avatarSelected. Swapping two of them compiles but binds each
   * field to the other view.
   */
  public StudentInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button saveButton, @NonNull MaterialButton nextButton, @NonNull EditText etMobileNumber,
      @NonNull EditText etBabyBirthday, @NonNull InterceptFrameLayout leftPanel,
      @NonNull InterceptFrameLayout rightPanel, @NonNull ImageView ivAvatar,
      @NonNull ImageButton cameraButton, @NonNull ImageButton backButton,
      @NonNull ImageView avatarFrame, @NonNull ImageView avatarSelected) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.nextButton = nextButton;
    this.etMobileNumber = etMobileNumber;
    this.etBabyBirthday = etBabyBirthday;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.ivAvatar = ivAvatar;
    this.cameraButton = cameraButton;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is done without attaching so the method can return the inflated root; a given parent
   * only supplies LayoutParams until addView runs. A null parent with attachToParent true throws
   * at parent.addView.
   */
  @NonNull
  public static StudentInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.student_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run save_button, next_button, et_mobile_number, et_baby_birthday, left_panel,
    // right_panel, iv_avatar, camera_button, back_button, avatar_frame, avatar_selected; a break
    // leaves id at the failing one, so a layout lacking right_panel reports right_panel even if
    // later ids are also absent.
    missingId: {
      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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
      id = R.id.left_panel;
      InterceptFrameLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }
      id = R.id.right_panel;
      InterceptFrameLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.camera_button;
      ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // avatar_frame and avatar_selected must exist as ImageViews; a layout without either makes
      // bind throw.
      id = R.id.avatar_frame;
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }
      id = R.id.avatar_selected;
      ImageView avatarSelected = ViewBindings.findChildViewById(rootView, id);
      if (avatarSelected == null) {
        break missingId;
      }
      // The root is cast, so the layout root must be a ConstraintLayout, and the views are passed
      // in lookup order.
      return new StudentInfoFragmentBinding((ConstraintLayout) rootView, saveButton, nextButton, etMobileNumber, etBabyBirthday, leftPanel, rightPanel, ivAvatar, cameraButton, backButton, avatarFrame, avatarSelected);
    }
    // getResourceName turns the failing int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
