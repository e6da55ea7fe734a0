package com.obterel.tami.databinding;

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
 * View binding for the student info form: name and ID inputs, an avatar with a camera button, two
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
  public final EditText nameInput;

  @NonNull
  public final EditText idInput;

  @NonNull
  public final InterceptFrameLayout leftPanel;

  @NonNull
  public final InterceptFrameLayout rightPanel;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final ImageButton backButton;

  /**
   * The two InterceptFrameLayout panels share a type, and so do the two EditTexts, so the left and
   * right arguments must stay in declared order.
   */
  public StudentInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button saveButton, @NonNull MaterialButton nextButton, @NonNull EditText nameInput,
      @NonNull EditText idInput, @NonNull InterceptFrameLayout leftPanel,
      @NonNull InterceptFrameLayout rightPanel, @NonNull ImageView avatarView,
      @NonNull ImageButton cameraButton, @NonNull ImageButton backButton,
      @NonNull ImageView avatarFrame, @NonNull ImageView avatarSelected) {
    // Only the fields declared above are stored; avatarFrame and avatarSelected are not kept.
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.nextButton = nextButton;
    this.nameInput = nameInput;
    this.idInput = idInput;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.avatarView = avatarView;
    this.cameraButton = cameraButton;
    this.backButton = backButton;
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
