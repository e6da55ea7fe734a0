package com.shuyu.gsyvideoplayer.listener;

/** Stand-in for GSYVideoPlayer's state listener (the library is not served): told each new player state. */
public interface GSYStateUiListener {
    void onStateChanged(int state);
}
