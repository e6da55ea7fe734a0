package com.obterel.architecture.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * loadingLiveData starts with no value, so observers hear nothing until a value is set.
 */
open class BaseViewModel : ViewModel() {
    /**
     * true asks the screen to show its loading dialog.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
}
