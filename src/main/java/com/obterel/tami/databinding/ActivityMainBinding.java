/*
 * Binds the activity_main layout, whose ConstraintLayout root holds a FragmentContainerView with
 * id nav_host_fragment. inflate builds the tree and calls bind. bind requires that container and
 * passes it to the constructor, which keeps only the root.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obterel.tami.R;

/**
 * MainActivity Binding
 */
public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The container parameter is checked by bind but not stored, so rootView is the only view this
     * binding exposes.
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

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params without being attached to, and a non-null parent is
        // needed only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }
            // A missing nav_host_fragment never reaches this line; a root that is not a
            // ConstraintLayout fails the cast with ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) rootView, navHostFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
