/*
 * Binds the activity_splash layout: two LottieAnimationViews under a ConstraintLayout root. bind
 * finds lottie_view1 and then lottie_view2, and either builds the binding or throws naming the
 * first missing id. inflate inflates the resource and hands the tree to bind.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obterel.tami.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * SplashActivity Binding
 */
public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Both Lottie views are only held as references here; this class does not load, start or stop
     * any animation.
     */
    @NonNull
    public final LottieAnimationView lottieView1;

    @NonNull
    public final LottieAnimationView lottieView2;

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

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only, and adding the root to it happens next when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first miss; for example, with lottie_view1 absent, lottie_view2 is never
     * searched and the message names lottie_view1.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lottie_view1;
            LottieAnimationView lottieView1 = ViewBindings.findChildViewById(rootView, id);
            if (lottieView1 == null) {
                break missingId;
            }
            id = R.id.lottie_view2;
            LottieAnimationView lottieView2 = ViewBindings.findChildViewById(rootView, id);
            if (lottieView2 == null) {
                break missingId;
            }
            // Fails with ClassCastException if the splash layout's root is not a ConstraintLayout.
            return new ActivitySplashBinding((ConstraintLayout) rootView, lottieView1, lottieView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
