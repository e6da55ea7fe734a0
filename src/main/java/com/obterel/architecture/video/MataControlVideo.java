/*
 * Extends the standard player so that starting playback hides the start button, progress bar, time
 * labels and fullscreen button. Double taps do nothing, and swipes on the surface no longer seek
 * or change volume or brightness.
 */
package com.obterel.architecture.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MataControlVideo extends StandardGSYVideoPlayer {
    public MataControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MataControlVideo(Context context) {
        super(context);
    }

    public MataControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void clickStartIcon() {
        super.clickStartIcon();
        // These run after the base call, so they override whatever visibility the base click
        // handling just set.
        mStartButton.setVisibility(GONE);
        mProgressBar.setVisibility(GONE);
        mCurrentTimeTextView.setVisibility(GONE);
        mTotalTimeTextView.setVisibility(GONE);
        mFullscreenButton.setVisibility(GONE);
    }

    @Override
    public void touchDoubleUp(MotionEvent e) {
        // double tap is ignored
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Clearing the three gesture flags after the base logic sets them keeps a swipe from
        // acting as seek, volume or brightness.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }
    @Override
    public void onClickUiToggle(MotionEvent e) {
        super.onClickUiToggle(e);
        // A tap with an event also acts as a start-icon click, which hides the controls again.
        if (e != null) {
            clickStartIcon();
        }
    }
}
