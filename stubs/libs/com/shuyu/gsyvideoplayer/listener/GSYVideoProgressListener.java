package com.shuyu.gsyvideoplayer.listener;

/** Stand-in for GSYVideoPlayer's progress listener (the library is not served): told the progress while playing. */
public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
