package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Stand-in for GSYVideoPlayer's OrientationUtils (the library is not served): turns the screen for full screen. */
public class OrientationUtils {
    private Activity activity;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
    }

    /** Switches between landscape and portrait. */
    public void resolveByClick() {
        if (activity == null) return;
        activity.setRequestedOrientation(
                activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Drops the activity: later clicks turn nothing. */
    public void releaseListener() {
        activity = null;
    }
}
