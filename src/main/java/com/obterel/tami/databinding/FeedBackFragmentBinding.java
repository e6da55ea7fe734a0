package com.obterel.tami.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the feedback screen: a text input and a submit button.
 */
public final class FeedBackFragmentBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final EditText feedbackInput;

    /**
     * The submit button comes before the input in the argument order.
     */
    public FeedBackFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton submitButton,
            @NonNull EditText feedbackInput
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.feedbackInput = feedbackInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
