package com.obterel.tami.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 关于 tami Activity
 */
public final class AboutActivityBinding implements ViewBinding {

    /**
     * Only the root is kept. The container passed to the constructor is not stored.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * The container argument is accepted but has no field.
     */
    public AboutActivityBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout container
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
