package com.obterel.architecture.network.net

import androidx.lifecycle.MutableLiveData
import com.obterel.architecture.network.BaseResp

/**
 * Carries each state of one request (see BaseRepository) to an IStateObserver.
 */
class StateLiveData<T> : MutableLiveData<BaseResp<T>>()
