/*
 * Binds the home_fragment layout: three Lottie animations, image buttons, chevron icons, a
 * NiceImageView avatar, a title text, a title bar and a RecyclerView under a ConstraintLayout
 * root. bind looks up all fourteen children by id in a fixed order, throws on the first missing
 * one, and otherwise passes them to the constructor. The constructor keeps nine of its fifteen
 * arguments as public fields. heart_button, scan_button, the three chevron icons and title_bar
 * must be present for bind to succeed but are not exposed.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obterel.tami.R;
import com.shehuan.niv.NiceImageView;

/**
 * HomeFragment
 */
public final class HomeFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * animation1 to animation3 are bound to ids animation1 to animation3; the binding only holds
     * them and does not load or play anything.
     */
    @NonNull
    public final LottieAnimationView animation1;

    @NonNull
    public final LottieAnimationView animation2;

    @NonNull
    public final LottieAnimationView animation3;

    @NonNull
    public final ImageButton button1;

    @NonNull
    public final ImageButton button2;

    /**
     * Filled from the constructor's avatarImage parameter, which bind supplies with the view whose
     * id is iv_user_avatar.
     */
    @NonNull
    public final NiceImageView ivUserAvatar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments arrive in bind's lookup order; heartButton, scanButton, the three chevron
     * ImageViews and titleBar are dropped, so exposing one means adding both a field and an
     * assignment here.
     */
    public HomeFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animation1,
            @NonNull LottieAnimationView animation2,
            @NonNull LottieAnimationView animation3,
            @NonNull ImageButton heartButton,
            @NonNull ImageButton scanButton,
            @NonNull ImageButton button1,
            @NonNull ImageButton button2,
            @NonNull ImageView iconChevronLeft,
            @NonNull ImageView iconChevronLeft2,
            @NonNull ImageView iconChevronDown,
            @NonNull NiceImageView avatarImage,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout titleBar,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.animation1 = animation1;
        this.animation2 = animation2;
        this.animation3 = animation3;
        this.button1 = button1;
        this.button2 = button2;
        this.ivUserAvatar = avatarImage;

        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToParent false keeps the inflater from
        // attaching; the root is added afterwards when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id and then searches; if scan_button and title_bar were both absent, the
     * break at scan_button comes first, so the message names scan_button.
     */
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.animation1;
            LottieAnimationView animation1 = ViewBindings.findChildViewById(rootView, id);
            if (animation1 == null) {
                break missingId;
            }

            id = R.id.animation2;
            LottieAnimationView animation2 = ViewBindings.findChildViewById(rootView, id);
            if (animation2 == null) {
                break missingId;
            }

            id = R.id.animation3;
            LottieAnimationView animation3 = ViewBindings.findChildViewById(rootView, id);
            if (animation3 == null) {
                break missingId;
            }

            id = R.id.heart_button;
            ImageButton heartButton = ViewBindings.findChildViewById(rootView, id);
            if (heartButton == null) {
                break missingId;
            }

            id = R.id.scan_button;
            ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }

            id = R.id.button1;
            ImageButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            ImageButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.icon_chevron_left;
            ImageView iconChevronLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconChevronLeft == null) {
                break missingId;
            }

            id = R.id.icon_chevron_left2;
            ImageView iconChevronLeft2 = ViewBindings.findChildViewById(rootView, id);
            if (iconChevronLeft2 == null) {
                break missingId;
            }

            id = R.id.icon_chevron_down;
            ImageView iconChevronDown = ViewBindings.findChildViewById(rootView, id);
            if (iconChevronDown == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            // NiceImageView comes from the com.shehuan.niv library, and like every lookup here it
            // is assigned through findChildViewById's unchecked generic return.
            NiceImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // If the view with id title_bar were not a ConstraintLayout, this assignment would
            // throw ClassCastException rather than the missing-id error.
            id = R.id.title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Fifteen arguments in constructor order; swapping two of the same type, such as
            // button1 and button2, would compile and silently mislabel the fields.
            return new HomeFragmentBinding((ConstraintLayout) rootView, animation1, animation2,
                animation3, heartButton, scanButton, button1, button2, iconChevronLeft,
                iconChevronLeft2, iconChevronDown, ivUserAvatar, titleText, titleBar, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
