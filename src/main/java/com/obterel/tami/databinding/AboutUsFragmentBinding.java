package com.obterel.tami.databinding;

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

    /**
     * View binding for the about screen: a back button and four buttons.
     */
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
     * Arguments map one-to-one onto the fields in the same order.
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

}
