package com.obterel.tami.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * SplashActivity Binding
 */
public final class ActivitySplashBinding implements ViewBinding {

    /**
     * View binding for the splash screen, with two Lottie animation views.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lottieView1;

    @NonNull
    public final LottieAnimationView lottieView2;

    /**
     * lottieView1 and lottieView2 keep the order of the arguments.
     */
    public ActivitySplashBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView lottieView1,
            @NonNull LottieAnimationView lottieView2
    ) {
        this.rootView = rootView;
        this.lottieView1 = lottieView1;
        this.lottieView2 = lottieView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
