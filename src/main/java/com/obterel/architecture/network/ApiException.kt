package com.obterel.architecture.network

import retrofit2.HttpException

/**
 * A failed request as code and message: an HTTP error keeps its status and the msg of the
 * server's envelope, any other failure has code -1.
 */
class ApiException(val code: Int, override val message: String?, cause: Throwable?) : Exception(message, cause) {

    /**
     * data stays null, and the original throwable is kept as error.
     */
    fun <T> toResponse(): BaseResp<T> = BaseResp<T>(code = code, msg = message).also {
        it.dataState = DataState.STATE_ERROR
        it.error = cause
    }

    companion object {
        fun build(e: Throwable): ApiException = when (e) {
            is HttpException -> {
                // The error body can be read only once. Empty or non-JSON bodies make body null,
                // so the status message is used instead.
                val body = runCatching {
                    RetrofitManager.gson.fromJson(e.response()?.errorBody()?.string(), BaseResp::class.java)
                }.getOrNull()
                ApiException(e.code(), body?.msg ?: e.message(), e)
            }
            else -> ApiException(-1, e.message ?: e.toString(), e)
        }
    }
}
