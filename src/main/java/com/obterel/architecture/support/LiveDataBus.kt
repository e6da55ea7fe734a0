package com.obterel.architecture.support

import androidx.lifecycle.MutableLiveData

/**
 * Event bus between screens: one channel per key; an observer gets the values posted after it
 * subscribed.
 */
class LiveDataBus private constructor() {
    private val channels = HashMap<String, SingleLiveData<Any?>>()

    /**
     * Synchronized so that two first callers for one key share one non-sticky channel rather than
     * each creating their own.
     */
    @Synchronized
    fun with(key: String): MutableLiveData<Any?> = channels.getOrPut(key) { SingleLiveData(false) }

    /**
     * The cast is unchecked: reading a key with the wrong type fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> = with(key) as MutableLiveData<T>

    companion object {
        private val bus = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = bus
    }
}
