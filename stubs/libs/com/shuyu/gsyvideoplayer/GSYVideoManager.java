package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/** Stand-in for GSYVideoPlayer's GSYVideoManager (the library is not served): keeps the one player that plays. */
public class GSYVideoManager {
    private static GSYVideoView playing;

    /** Makes the given player the one that plays, stopping any other. */
    public static void play(GSYVideoView player) {
        if (playing != null && playing != player) playing.release();
        playing = player;
    }

    public static void releaseAllVideos() {
        if (playing != null) playing.release();
        playing = null;
    }
}
