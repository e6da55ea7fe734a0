package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (the library is not served): the player type the utilities take. */
public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player that plays: this one, as the stand-in opens no separate full-screen player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }
}
