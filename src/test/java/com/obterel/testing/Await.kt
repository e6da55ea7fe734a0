package com.obterel.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Idles the main looper until condition holds, for work that runs on a background thread
 * (Retrofit/OkHttp calls, Room, Dispatchers.IO) and posts its result back to the main looper.
 * Fails after timeoutMs.
 */
fun awaitMain(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Checked after the condition, so a result posted in the last round still counts.
        if (System.currentTimeMillis() > end) throw AssertionError("Condition not met within $timeoutMs ms")
        // Lets the background threads get on before the next idle.
        Thread.sleep(10)
    }
}
