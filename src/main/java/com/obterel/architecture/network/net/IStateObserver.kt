package com.obterel.architecture.network.net

import android.view.View
import androidx.lifecycle.Observer
import com.kingja.loadsir.callback.Callback
import com.obterel.architecture.network.BaseResp
import com.obterel.architecture.network.DataState

/**
 * Hands each state of a StateLiveData on: success to onDataChange, empty to onDataEmpty, error to
 * onError; loading has no callback. The `out` projection lets an IStateObserver<X?> observe a
 * StateLiveData<X>.
 */
abstract class IStateObserver<T>(view: View?) : Observer<BaseResp<out T>>, Callback.OnReloadListener {

    /**
     * STATE_LOADING and a null dataState both fall to the else branch and do nothing.
     */
    override fun onChanged(resp: BaseResp<out T>) {
        when (resp.dataState) {
            DataState.STATE_SUCCESS -> onDataChange(resp.data)
            DataState.STATE_EMPTY -> onDataEmpty()
            // The server's msg is preferred, and the exception message is used only when msg is
            // null.
            DataState.STATE_ERROR -> onError(resp.msg ?: resp.error?.message)
            else -> Unit
        }
    }

    /**
     * data may be null even on success.
     */
    open fun onDataChange(data: T?) {}

    open fun onDataEmpty() {}

    open fun onError(msg: String?) {}
}
