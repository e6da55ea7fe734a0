/*
 * Stage of one request, carried in BaseResp.dataState to an IStateObserver.
 */
package com.obterel.architecture.network

enum class DataState {
    STATE_LOADING,
    STATE_SUCCESS,
    STATE_EMPTY,
    STATE_ERROR
}
