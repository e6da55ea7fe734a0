/*
 * Plays a looping background track through one shared MediaPlayer; play creates and starts it only
 * when none exists, and release clears it so the next play starts afresh.
 */
package com.obterel.architecture.utils

import android.content.Context
import android.media.MediaPlayer
import com.obterel.architecture.R

/**
 * @Description MediaPlayer工具类
 */
object MediaPlayerUtils {

    private var mMediaPlayer: MediaPlayer? = null

    fun play(context: Context) {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(context, R.raw.background)
            mMediaPlayer?.isLooping = true
            mMediaPlayer?.start()
        }
    }

    fun release() {
        mMediaPlayer?.release()
        mMediaPlayer = null
    }
}
