/*
 * Background music control. The companion helpers send an intent carrying the start or stop
 * action, and onHandleIntent runs on the IntentService worker thread. Start plays through
 * MediaPlayerUtils only while the music setting is on, and stop releases the player.
 */
package com.obterel.architecture.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.obterel.architecture.support.Constants
import com.obterel.architecture.utils.MediaPlayerUtils
import com.obterel.architecture.utils.SpUtils

/**
 * Plays the looping background music, unless the user switched it off in the settings.
 */
class BackgroundIntentService : IntentService("BackgroundIntentService") {

    override fun onHandleIntent(intent: Intent?) {
        // A null intent or any other action does nothing.
        when (intent?.action) {
            // An unset preference counts as on, so music plays by default.
            ACTION_START -> if (SpUtils.getBoolean(Constants.SP_KEY_BACKGROUND_MUSIC, true)) MediaPlayerUtils.play(this)
            ACTION_STOP -> MediaPlayerUtils.release()
        }
    }

    companion object {
        private const val ACTION_START = "com.obterel.architecture.service.action.START_MUSIC"
        private const val ACTION_STOP = "com.obterel.architecture.service.action.STOP_MUSIC"

        fun startActionMusic(context: Context) {
            context.startService(Intent(context, BackgroundIntentService::class.java).setAction(ACTION_START))
        }

        fun stopActionMusic(context: Context) {
            context.startService(Intent(context, BackgroundIntentService::class.java).setAction(ACTION_STOP))
        }
    }
}
