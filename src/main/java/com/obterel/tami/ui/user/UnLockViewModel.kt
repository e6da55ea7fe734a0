/*
 * Passes each keypad digit from the fragment to its observer through one LiveData field.
 */
package com.obterel.tami.ui.user

import androidx.lifecycle.MutableLiveData
import com.obterel.architecture.base.BaseViewModel

class UnLockViewModel : BaseViewModel() {
    val answerLiveData = MutableLiveData<String>()

    fun onDataChange(digit: String) {
        answerLiveData.postValue(digit)
    }
}
