/*
 * Binds the about_us_fragment layout to typed fields: a ConstraintLayout root, a back ImageButton
 * and four MaterialButtons. inflate builds the tree from the layout resource and passes it to
 * bind, which looks up each child by id in a fixed order and either constructs the binding or
 * throws naming the first id it could not find. Callers keep the binding, read its public final
 * fields, and install getRoot as the content view.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obterel.tami.R;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * 关于 tami Fragment
 */
public final class AboutUsFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final MaterialButton firstButton;


    @NonNull
    public final MaterialButton secondButton;


    @NonNull
    public final MaterialButton thirdButton;


    @NonNull
    public final MaterialButton fourthButton;

    /**
     * Stores the views as given without checks; bind is the path that guarantees none of them is
     * null.
     */
    public AboutUsFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull MaterialButton thirdButton,
            @NonNull MaterialButton fourthButton
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static AboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params even though attachToParent false is passed to the
    // inflater; attaching is done separately, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.about_us_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      id = R.id.third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }
      id = R.id.fourth_button;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a different top element throws ClassCastException
      // rather than the missing-id error.
      return new AboutUsFragmentBinding((ConstraintLayout) rootView, backButton, firstButton, secondButton, thirdButton, fourthButton);
    }
    // Reached only through a break, with id still holding the failed resource id, which
    // getResourceName turns into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
