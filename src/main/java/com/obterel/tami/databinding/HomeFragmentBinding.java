package com.obterel.tami.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.shehuan.niv.NiceImageView;

/**
 * HomeFragment
 */
public final class HomeFragmentBinding implements ViewBinding {

    /**
     * View binding for the home screen.
     */
    @NonNull
    public final ConstraintLayout rootView;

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

    @NonNull
    public final NiceImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes fifteen views, but only nine are stored. heartButton, scanButton, the three chevron
     * icons and titleBar are dropped. button1 and button2 are the seventh and eighth arguments,
     * not heartButton and scanButton.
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
        // These come from the arguments of the same name, not from heartButton or scanButton.
        this.button1 = button1;
        this.button2 = button2;
        this.avatarImage = avatarImage;

        // titleText and recyclerView are the last two stored fields. titleBar, passed between
        // them, is skipped.
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
