/*
 * Binds the video activity layout. Both inflate overloads lead to bind, which finds the required
 * player view by the video_player id and wraps it together with the root FrameLayout. Callers
 * reach the player directly through videoPlayer and the root through getRoot.
 */
package com.obterel.architecture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obterel.architecture.R;

import com.obterel.architecture.video.MataControlVideo;

public final class ActivityVideoBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
    /**
     * Set once in the constructor; bind guarantees it is non-null.
     */
    @NonNull
    public final MataControlVideo videoPlayer;

    public ActivityVideoBinding(@NonNull FrameLayout rootView, @NonNull MataControlVideo videoPlayer) {
        this.rootLayout = rootView;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand when requested. A null parent combined
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoBinding bind(@NonNull View rootView) {
        // If the view is absent, bind throws with the resource name instead of returning a
        // binding.
        MataControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, R.id.video_player);
        if (videoPlayer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.video_player)));
        }
        // This cast requires the layout's root element to be a FrameLayout.
        return new ActivityVideoBinding((FrameLayout) rootView, videoPlayer);
    }
}
