package com.obterel.tami.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the lock screen: twelve key buttons, a password field and two texts.
 */
public final class ActivityLockBinding implements ViewBinding {


    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MotionButton keyButton1;
    @NonNull
    public final MotionButton keyButton2;
    @NonNull
    public final MotionButton keyButton3;
    @NonNull
    public final MotionButton keyButton4;
    @NonNull
    public final MotionButton keyButton5;

    @NonNull
    public final MotionButton keyButton6;
    @NonNull
    public final MotionButton keyButton7;
    @NonNull
    public final MotionButton keyButton8;

    @NonNull
    public final MotionButton keyButton9;

    @NonNull
    public final MotionButton keyButton10;
    @NonNull
    public final MotionButton keyButton11;
    @NonNull
    public final MotionButton keyButton12;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Callers must pass all nineteen views in this order. infoIco, faceIco and flagIco are
     * required but not stored.
     */
    public ActivityLockBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MotionButton keyButton1,
            @NonNull MotionButton keyButton2,
            @NonNull MotionButton keyButton3,
            @NonNull MotionButton keyButton4,
            @NonNull MotionButton keyButton5,

            @NonNull MotionButton keyButton6,
            @NonNull MotionButton keyButton7,
            @NonNull MotionButton keyButton8,

            @NonNull MotionButton keyButton9,

            @NonNull MotionButton keyButton10,
            @NonNull MotionButton keyButton11,
            @NonNull MotionButton keyButton12,

            @NonNull EditText passwordInput,
            @NonNull ImageView infoIco,
            @NonNull ImageView faceIco,
            @NonNull ImageView flagIco,
            @NonNull TextView titleText,
            @NonNull TextView messageText
    ) {
        this.rootView = rootView;

        // Key buttons 1 to 12 go to the field with the same number, so the order of arguments
        // fixes which button is which.
        this.keyButton1 = keyButton1;
        this.keyButton2 = keyButton2;
        this.keyButton3 = keyButton3;
        this.keyButton4 = keyButton4;
        this.keyButton5 = keyButton5;
        this.keyButton6 = keyButton6;
        this.keyButton7 = keyButton7;
        this.keyButton8 = keyButton8;
        this.keyButton9 = keyButton9;
        this.keyButton10 = keyButton10;
        this.keyButton11 = keyButton11;
        this.keyButton12 = keyButton12;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
