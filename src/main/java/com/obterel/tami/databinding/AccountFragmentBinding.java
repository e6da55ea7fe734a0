package com.obterel.tami.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the account screen.
 */
public final class AccountFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stored from the constructor argument named fourthButton, so the field name and the argument
     * name differ.
     */
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView firstText;


    @NonNull
    public final TextView secondText;


    @NonNull
    public final TextView thirdText;

    /**
     * The order of arguments is root, button, then the three texts.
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

}
