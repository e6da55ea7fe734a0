/*
 * Plays short sounds through one shared SoundPool limited to a single stream; initSoundPool must
 * run before loadSound, which starts playback once the sample finishes loading, and release
 * discards the pool.
 */
package com.obterel.architecture.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool

object SoundUtils {
    var soundPool: SoundPool? = null

    fun initSoundPool() {
        val soundPoolBuilder = SoundPool.Builder()
        soundPoolBuilder.setMaxStreams(1)
        val attrBuilder = AudioAttributes.Builder()
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
        soundPoolBuilder.setAudioAttributes(attrBuilder.build())
        soundPool = soundPoolBuilder.build()
    }

    fun loadSound(context: Context, resId: Int) {
        val sound = soundPool!!.load(context, resId, 1)
        // Playback waits for load completion; status 0 means success, and the id captured from
        // this load call is the one played.
        soundPool!!.setOnLoadCompleteListener { soundPool, sampleId, status ->
            //加载完成才能播放声音，不然会没声音
            if (status == 0) {
                soundPool.play(sound, 1f, 1f, 1, 0, 1f)
            }
        }
    }

    fun release() {
        soundPool?.release()
        soundPool = null
    }

}
