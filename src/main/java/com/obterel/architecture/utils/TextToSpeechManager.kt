/*
 * Wraps Android TextToSpeech. talk flushes any speech still queued and speaks the new text, and
 * the progress listener clears isPlaying when the utterance ends or fails.
 */
package com.obterel.architecture.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

/**
 * Reads a text aloud; isPlaying holds from talk() until the text is read or stop() is called.
 */
class TextToSpeechManager(context: Context) {
    var isPlaying = false
        private set

    /**
     * The init listener is empty, so the engine's init status is ignored.
     */
    private val tts = TextToSpeech(context) {}.apply {
        setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            override fun onDone(utteranceId: String?) {
                isPlaying = false
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                isPlaying = false
            }
        })
    }

    fun talk(text: CharSequence) {
        // If speak rejects the request, isPlaying stays false, so no finished callback is needed.
        isPlaying = tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "talk") == TextToSpeech.SUCCESS
    }

    fun stop() {
        tts.stop()
        isPlaying = false
    }

    /**
     * Releases the engine, so this manager should not be used to speak afterwards.
     */
    fun shutdown() {
        tts.shutdown()
    }
}
