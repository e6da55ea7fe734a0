/*
 * Turns children_info_fragment into a typed holder of nine child views under a LinearLayout root,
 * two of them typed as InterceptFrameLayout. inflate either builds a detached tree or adds it to
 * the parent itself, and both paths end in bind. bind requires every id and throws on the first
 * one absent. Both the constructor and rootView are public.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obterel.architecture.widget.InterceptFrameLayout;
import com.obterel.tami.R;

/**
 * View binding for the children info form: avatar and its upload button, nickname and birthday inputs,
 * two gender panels with their marks, and the save button.
 */
public final class ChildrenInfoFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final Button btnUploadAvatar;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etBabyBirthday;

  /**
   * Typed as InterceptFrameLayout, so the generic lookup in bind is cast to that class. A layout
   * declaring another view type under this id makes bind throw ClassCastException rather than
   * report a missing view.
   */
  @NonNull
  public final InterceptFrameLayout flGenderZero;

  @NonNull
  public final ImageButton ibGenderZero;

  @NonNull
  public final InterceptFrameLayout flGenderOne;

  @NonNull
  public final ImageButton ibGenderOne;

  @NonNull
  public final Button btnSave;

  /**
   * Public, so a binding can be built from existing views without bind's lookups.
   */
  public ChildrenInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull Button btnUploadAvatar,
      @NonNull EditText etMobileNumber,
      @NonNull EditText etBabyBirthday,
      @NonNull InterceptFrameLayout flGenderZero,
      @NonNull ImageButton ibGenderZero,
      @NonNull InterceptFrameLayout flGenderOne,
      @NonNull ImageButton ibGenderOne,
      @NonNull Button btnSave) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.btnUploadAvatar = btnUploadAvatar;
    this.etMobileNumber = etMobileNumber;
    this.etBabyBirthday = etBabyBirthday;
    this.flGenderZero = flGenderZero;
    this.ibGenderZero = ibGenderZero;
    this.flGenderOne = flGenderOne;
    this.ibGenderOne = ibGenderOne;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildrenInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only lends layout params to the root. With
   * attachToParent true, the root is added by addView, which needs a non-null parent.
   */
  @NonNull
  public static ChildrenInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.children_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and each sets id first so the break carries the id that failed. If
   * fl_gender_zero is missing, the first four views are found, id becomes R.id.fl_gender_zero, and
   * the remaining four are never searched.
   */
  @NonNull
  public static ChildrenInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.btn_upload_avatar;
      Button btnUploadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAvatar == null) {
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
      id = R.id.fl_gender_zero;
      InterceptFrameLayout flGenderZero = ViewBindings.findChildViewById(rootView, id);
      if (flGenderZero == null) {
        break missingId;
      }
      id = R.id.ib_gender_zero;
      ImageButton ibGenderZero = ViewBindings.findChildViewById(rootView, id);
      if (ibGenderZero == null) {
        break missingId;
      }
      id = R.id.fl_gender_one;
      InterceptFrameLayout flGenderOne = ViewBindings.findChildViewById(rootView, id);
      if (flGenderOne == null) {
        break missingId;
      }
      id = R.id.ib_gender_one;
      ImageButton ibGenderOne = ViewBindings.findChildViewById(rootView, id);
      if (ibGenderOne == null) {
        break missingId;
      }
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      // The cast to LinearLayout is the only check on the root's own type and throws
      // ClassCastException if it differs.
      return new ChildrenInfoFragmentBinding((LinearLayout) rootView, ivAvatar, btnUploadAvatar, etMobileNumber, etBabyBirthday, flGenderZero, ibGenderZero, flGenderOne, ibGenderOne, btnSave);
    }
    // The qualified resource name makes the exception message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
