package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoView (the library is not served). Nothing is decoded: a started
 * video plays DURATION of time on the main looper, a tick at a time, and reports its states and progress
 * through the listeners the app sets, up to CURRENT_STATE_AUTO_COMPLETE.
 */
public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 1;
    public static final int CURRENT_STATE_PAUSE = 2;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 3;
    /** The play time of every video, as none is decoded to learn its length. */
    public static final long DURATION = 10_000L;
    private static final long TICK = 500L;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected long mCurrentPosition;
    private GSYStateUiListener stateUiListener;
    private GSYVideoProgressListener progressListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPlayLogic() {
        GSYVideoManager.play(this);
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** Play, pause, resume or play again, by the state. */
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setStateAndUi(CURRENT_STATE_PAUSE);
        else if (mCurrentState == CURRENT_STATE_PAUSE) setStateAndUi(CURRENT_STATE_PLAYING);
        else startPlayLogic();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** Stops playing and goes back to the start. */
    public void release() {
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void seekTo(long position) {
        mCurrentPosition = Math.max(0, Math.min(position, DURATION - TICK));
        onProgressUi(mCurrentPosition);
    }

    public long getCurrentPositionWhenPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE ? mCurrentPosition : 0;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        stateUiListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    /** The stand-in reports through the state and progress listeners alone, so this one is never called. */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        handler.removeCallbacks(tick);
        if (state == CURRENT_STATE_PLAYING) handler.postDelayed(tick, TICK);
        onStateUi(state);
        if (stateUiListener != null) stateUiListener.onStateChanged(state);
    }

    private void tick() {
        mCurrentPosition = Math.min(mCurrentPosition + TICK, DURATION);
        onProgressUi(mCurrentPosition);
        long progress = mCurrentPosition * 100 / DURATION;
        if (progressListener != null) progressListener.onProgress(progress, progress, mCurrentPosition, DURATION);
        if (mCurrentState != CURRENT_STATE_PLAYING) return;
        if (mCurrentPosition == DURATION) setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        else handler.postDelayed(tick, TICK);
    }

    protected abstract void onStateUi(int state);

    protected abstract void onProgressUi(long position);
}
