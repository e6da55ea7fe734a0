package com.obterel.tami.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * MainActivity Binding
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * Only the root is kept. The FragmentContainerView argument is not stored.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The container is still required by the signature.
     */
    public ActivityMainBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView container
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
