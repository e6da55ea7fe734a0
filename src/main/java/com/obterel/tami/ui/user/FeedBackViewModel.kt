/*
 * Keeps the feedback text typed by the user and submits feedback through PersonRepository.
 * postFeedback sends the content it is given, not contentLiveData, and hands feedbackLiveData to
 * the repository call.
 */
package com.obterel.tami.ui.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.tami.data.PersonRepository
import com.obterel.tami.data.model.Feedback
import kotlinx.coroutines.launch

class FeedBackViewModel(
    private val personRepository: PersonRepository
) : BaseViewModel() {

    /**
     *  反馈内容
     */
    val contentLiveData = MutableLiveData<String>()

    val feedbackLiveData = StateLiveData<Int>()

    /**
     * 反馈内容更改
     */
    fun contentChange(content: String) {
        // postValue can be called from any thread; observers get the value later on the main
        // thread, and quick successive posts may deliver only the last.
        contentLiveData.postValue(content)
    }

    /**
     * 提交反馈
     *
     * @param content 内容
     */
    fun postFeedback(content: String) {
        // The coroutine is tied to viewModelScope, so it is cancelled when this ViewModel is
        // cleared.
        viewModelScope.launch {
            personRepository.feedback(
                Feedback(content),
                feedbackLiveData
            )
        }
    }
}
