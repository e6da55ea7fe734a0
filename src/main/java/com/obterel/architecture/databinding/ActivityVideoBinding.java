package com.obterel.architecture.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obterel.architecture.video.MataControlVideo;

/**
 * View binding for the video screen; it exposes the root FrameLayout and the video player.
 */
public final class ActivityVideoBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
    @NonNull
    public final MataControlVideo videoPlayer;

    /**
     * Both views are required and are stored directly; no lookup happens here.
     */
    public ActivityVideoBinding(@NonNull FrameLayout rootView, @NonNull MataControlVideo videoPlayer) {
        this.rootLayout = rootView;
        this.videoPlayer = videoPlayer;
    }
}
