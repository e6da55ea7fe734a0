/*
 * Inflates upgrade_fragment and binds two Buttons, two EditTexts and a status TextView below its
 * ConstraintLayout root. inflate feeds the tree to bind, which checks the five ids in order and
 * throws NullPointerException with the first absent id's resource name, so a returned binding has
 * every field set.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UpgradeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText versionInput;

  @NonNull
  public final EditText pathInput;

  @NonNull
  public final TextView statusText;

  /**
   * confirmButton and cancelButton are both Button, and versionInput and pathInput are both
   * EditText, so swapping either pair compiles but binds each field to the other view.
   */
  public UpgradeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull Button cancelButton, @NonNull EditText versionInput, @NonNull EditText pathInput,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.versionInput = versionInput;
    this.pathInput = pathInput;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the inflated root is returned; attaching uses addView and
   * needs a non-null parent.
   */
  @NonNull
  public static UpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.upgrade_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Order is confirm_button, cancel_button, version_input, path_input, status_text; with
    // path_input absent, the break leaves id at path_input and status_text is never checked.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.version_input;
      EditText versionInput = ViewBindings.findChildViewById(rootView, id);
      if (versionInput == null) {
        break missingId;
      }
      id = R.id.path_input;
      EditText pathInput = ViewBindings.findChildViewById(rootView, id);
      if (pathInput == null) {
        break missingId;
      }
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      // The root is cast, not looked up, so it must be a ConstraintLayout; arguments match the
      // constructor's order.
      return new UpgradeFragmentBinding((ConstraintLayout) rootView, confirmButton, cancelButton, versionInput, pathInput, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
