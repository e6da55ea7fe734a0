/*
 * Binds the feed_back_fragment layout: a LinearLayout root with a submit MaterialButton and an
 * EditText for the feedback text. bind requires submit_button and then et_feedback, and throws
 * naming the first missing id. inflate creates the tree and hands it to bind.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obterel.tami.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FeedBackFragmentBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final EditText etFeedback;

    public FeedBackFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton submitButton,
            @NonNull EditText etFeedback
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.etFeedback = etFeedback;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FeedBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent shape layout params without attaching; the root is added next
    // when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.feed_back_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If submit_button is missing, et_feedback is never looked up, and the exception message names
   * submit_button.
   */
  @NonNull
  public static FeedBackFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root; a layout with another top element throws
      // ClassCastException.
      return new FeedBackFragmentBinding((LinearLayout) rootView, submitButton, etFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
