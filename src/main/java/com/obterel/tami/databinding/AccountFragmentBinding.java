/*
 * Binds the account_fragment layout: one MaterialButton and three TextViews under a
 * ConstraintLayout root. bind finds each child by id, builds the binding once all four are present
 * and otherwise throws naming the missing id; inflate feeds the newly inflated tree into bind.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obterel.tami.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class AccountFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView firstText;


    @NonNull
    public final TextView secondText;


    @NonNull
    public final TextView thirdText;

    /**
     * The second parameter is named fourthButton but is stored in button, and bind passes it the
     * view with id button.
     */
    public AccountFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton fourthButton,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText

    ) {
        this.rootView = rootView;
        this.button = fourthButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; with attachToParent
    // true the root is then added to the parent, which must not be null.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks button, first_text, second_text, third_text in that order; when one is missing, id
   * still holds it at the break, so the exception names that view and no binding is returned.
   */
  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      // Requires a ConstraintLayout as the layout's top element; another type fails the cast with
      // ClassCastException.
      return new AccountFragmentBinding((ConstraintLayout) rootView, button, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
