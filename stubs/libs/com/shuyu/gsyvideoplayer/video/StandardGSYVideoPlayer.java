package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not served): the player with its
 * controls (title and back on top, start in the middle, time, progress and full screen below, the thumb
 * while not playing), built in code. A tap toggles the controls, a double tap plays or pauses, and a
 * drag across seeks when touch is on.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    protected ImageView mStartButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mIsTouchWiget = true;
    protected boolean mShowFullAnimation;
    private LinearLayout topBar;
    private LinearLayout bottomBar;
    private GestureDetector gestures;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        topBar = new LinearLayout(context);
        mBackButton = icon(context, android.R.drawable.ic_menu_close_clear_cancel);
        mTitleTextView = text(context);
        topBar.addView(mBackButton);
        topBar.addView(mTitleTextView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mStartButton = icon(context, android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        mCurrentTimeTextView = text(context);
        mProgressBar = new SeekBar(context);
        mProgressBar.setMax(100);
        mTotalTimeTextView = text(context);
        mTotalTimeTextView.setText(CommonUtil.stringForTime(DURATION));
        mFullscreenButton = icon(context, android.R.drawable.ic_menu_crop);
        bottomBar.addView(mCurrentTimeTextView);
        bottomBar.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottomBar.addView(mTotalTimeTextView);
        bottomBar.addView(mFullscreenButton);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        onProgressUi(0);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mChangePosition = mChangeVolume = mBrightness = false;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!mIsTouchWiget) return false;
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    touchSurfaceMoveFullLogic(Math.abs(dx), Math.abs(dy));
                }
                if (mChangePosition && getWidth() > 0) seekTo(mCurrentPosition - (long) (dx * DURATION / getWidth()));
                return true;
            }
        });
    }

    private static ImageView icon(Context context, int res) {
        ImageView view = new ImageView(context);
        view.setImageResource(res);
        return view;
    }

    private static TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        return view;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mTitleTextView.setText(title);
        release();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onStateUi(int state) {
        boolean stopped = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_AUTO_COMPLETE;
        mThumbImageViewLayout.setVisibility(stopped ? VISIBLE : GONE);
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (stopped) onProgressUi(mCurrentPosition);
    }

    @Override
    protected void onProgressUi(long position) {
        mProgressBar.setProgress((int) (position * 100 / DURATION));
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
    }

    /** Shows or hides the controls. */
    protected void onClickUiToggle(MotionEvent e) {
        int visibility = bottomBar.getVisibility() == VISIBLE ? GONE : VISIBLE;
        topBar.setVisibility(visibility);
        bottomBar.setVisibility(visibility);
        mStartButton.setVisibility(visibility);
        mProgressBar.setVisibility(visibility);
        mCurrentTimeTextView.setVisibility(visibility);
        mTotalTimeTextView.setVisibility(visibility);
        mFullscreenButton.setVisibility(visibility);
    }

    protected void touchDoubleUp(MotionEvent e) {
        clickStartIcon();
    }

    /** Decides what a drag does: a drag across seeks. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        mChangePosition = absDeltaX > absDeltaY;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** The stand-in opens no separate full-screen player, so this changes nothing. */
    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
    }

    public boolean isShowFullAnimation() {
        return mShowFullAnimation;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }
}
