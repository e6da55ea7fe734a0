package com.obterel.architecture.network

/**
 * The server's envelope {code, msg, data}. dataState and error are set by BaseRepository and are
 * left out of JSON.
 */
data class BaseResp<T>(
    var data: T? = null,
    var code: Int = 0,
    var msg: String? = null
) {
    /**
     * Gson skips transient fields, so these are never read from or written to JSON.
     */
    @Transient
    var dataState: DataState? = null

    @Transient
    var error: Throwable? = null
}
