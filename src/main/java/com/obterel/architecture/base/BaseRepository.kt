/*
 * Runs request lambdas that return a BaseResp and tags the outcome with a DataState of loading,
 * success, empty or error. Two variants post the tagged response to a StateLiveData: one through a
 * flow whose request runs on the IO dispatcher, the other through try/catch/finally. The other two
 * hand the response back to the caller. Exceptions are mapped through ApiException to obtain a
 * code and msg.
 */
package com.obterel.architecture.base

import android.util.Log
import com.obterel.architecture.network.ApiException
import com.obterel.architecture.network.BaseResp
import com.obterel.architecture.network.DataState
import com.obterel.architecture.network.net.StateLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

open class BaseRepository {
    companion object {
        private val TAG = "BaseRepository"
    }

    /**
     * 通过[flow]来发送网络请求
     * @param [function] 馈送来的请求
     * @param [data] 用于通知调用方的[LiveData]
     */
    suspend fun <T> executeReqWithFlow(
        function: suspend () -> BaseResp<T>,
        data: StateLiveData<T>
    ) {
        // A captured var: onStart posts this placeholder as LOADING, the flow body then swaps in
        // the real response, and catch and collect post whichever object was assigned last.
        var baseResp = BaseResp<T>()
        flow {
            val resp = function()
            baseResp = resp
            Log.d(TAG, "executeReqWithFlow: $baseResp")
            baseResp.dataState = DataState.STATE_SUCCESS
            // The response is posted here as SUCCESS and again in collect, so the same object is
            // posted twice.
            data.postValue(baseResp)
            emit(resp)
        }.flowOn(Dispatchers.IO)
            .onStart {
                baseResp.dataState = DataState.STATE_LOADING
                data.postValue(baseResp)
            }.onEmpty {
                baseResp.dataState = DataState.STATE_EMPTY
                data.postValue(baseResp)
            }
            .catch { e ->
                e.printStackTrace()
                // If function() threw, baseResp is still the placeholder, so the error is posted
                // on that object.
                baseResp.dataState = DataState.STATE_ERROR
                baseResp.error = e
                data.postValue(baseResp)
            }
            .collect {
                data.postValue(baseResp)
            }
    }

    /**
     * 执行网络请求 (the Java data sources declare their results nullable; Retrofit never returns null)
     */
    suspend fun <T> executeResp(
        function: suspend () -> BaseResp<T>?,
        data: StateLiveData<T>
    ) {
        var baseResp = BaseResp<T>()
        try {
            baseResp.dataState = DataState.STATE_LOADING
            // The !! turns a null result into a NullPointerException, which the catch below
            // reports as STATE_ERROR.
            val resp = function()!!
            baseResp = resp
            when {
                // Example: data = emptyList() gives STATE_EMPTY, data = listOf(x) gives
                // STATE_SUCCESS, and null data also gives STATE_EMPTY.
                resp.data != null -> {
                    // an empty list counts as no data
                    if ((baseResp.data is List<*>) && ((baseResp.data as List<*>).size == 0)) {
                        baseResp.dataState = DataState.STATE_EMPTY
                    } else {
                        baseResp.dataState = DataState.STATE_SUCCESS
                    }
                }
                else -> baseResp.dataState = DataState.STATE_EMPTY

            }
        } catch (e: Exception) {
            // Only code and msg are copied from the mapped response onto baseResp; its data is
            // not.
            val bad = ApiException.build(e).toResponse<T>()
            Log.d(TAG, "e: $bad")
            baseResp.code = bad.code
            baseResp.msg = bad.msg
            baseResp.dataState = DataState.STATE_ERROR
            baseResp.error = e
        } finally {
            // The finally block posts on every path, including errors, while the LOADING state set
            // above is never posted on its own.
            data.postValue(baseResp)
        }
    }

    /**
     * 执行网络请求
     */
    suspend fun <T> executeResp(
        function: suspend CoroutineScope.() -> BaseResp<T>
    ): BaseResp<T> {
        return withContext(Dispatchers.IO) {
            try {
                val baseResp = function()
                // cancel() cancels the withContext job, so the call ends with a
                // CancellationException instead of returning the 401 response.
                if (baseResp.code == 401) {
                    cancel()
                }
                baseResp
            } catch (e: Throwable) {
                ApiException.build(e).toResponse()
            }
        }
    }

    /**
     * Applies the same state mapping as the LiveData executeResp, but returns the result instead
     * of posting it. It runs on the caller's dispatcher with no null check.
     */
    suspend fun <T> executeRespSync(function: suspend () -> BaseResp<T>): BaseResp<T> {
        var baseResp = BaseResp<T>()
        try {
            baseResp.dataState = DataState.STATE_LOADING
            val resp = function()
            baseResp = resp
            when {
                resp.data != null -> {
                    // an empty list counts as no data
                    if ((baseResp.data is List<*>) && ((baseResp.data as List<*>).size == 0)) {
                        baseResp.dataState = DataState.STATE_EMPTY
                    } else {
                        baseResp.dataState = DataState.STATE_SUCCESS
                    }
                }
                else -> baseResp.dataState = DataState.STATE_EMPTY

            }
        } catch (e: Exception) {
            val bad = ApiException.build(e).toResponse<T>()
            Log.d(TAG, "e: $bad")
            baseResp.code = bad.code
            baseResp.msg = bad.msg
            baseResp.dataState = DataState.STATE_ERROR
            baseResp.error = e
        }
        // On failure this is the placeholder, carrying only code, msg, error and STATE_ERROR.
        return baseResp
    }
}
