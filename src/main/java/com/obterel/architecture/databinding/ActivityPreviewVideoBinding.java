package com.obterel.architecture.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * View binding for the video preview screen; only the root FrameLayout is kept.
 */
public final class ActivityPreviewVideoBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The previewPlayer argument is accepted but never assigned to a field.
     */
    public ActivityPreviewVideoBinding(@NonNull FrameLayout rootView, @NonNull StandardGSYVideoPlayer previewPlayer) {
        this.rootLayout = rootView;
    }
}
