/*
 * Binds the preview video layout. Both inflate overloads lead to bind, which requires a video
 * player child with the video_player id and then wraps the root view as a FrameLayout. Only the
 * root is exposed, through rootLayout and getRoot.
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

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityPreviewVideoBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    public ActivityPreviewVideoBinding(@NonNull FrameLayout rootView, @NonNull StandardGSYVideoPlayer previewPlayer) {
        this.rootLayout = rootView;
    }

    @NonNull
    public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand afterwards. This means parent must be
        // non-null whenever attachToParent is true, or addView fails.
        View root = inflater.inflate(R.layout.activity_preview_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewVideoBinding bind(@NonNull View rootView) {
        // A missing player aborts binding with an exception that names the resource, rather than
        // returning a half-built binding.
        StandardGSYVideoPlayer previewPlayer = ViewBindings.findChildViewById(rootView, R.id.video_player);
        if (previewPlayer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.video_player)));
        }
        // This cast requires the layout's root element to be a FrameLayout.
        return new ActivityPreviewVideoBinding((FrameLayout) rootView, previewPlayer);
    }
}
