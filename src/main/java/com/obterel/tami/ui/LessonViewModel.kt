/*
 * Loads the lessons of one course: lessonList runs the repository call for courseId inside
 * viewModelScope, so the call is cancelled when the view model is cleared, and hands it
 * lessonLiveData to report into.
 */
package com.obterel.tami.ui

import androidx.lifecycle.viewModelScope
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.db.LessonResp
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.tami.data.HomeRepository
import kotlinx.coroutines.launch

/**
 * The lessons of one course; the result reaches the screen through lessonLiveData.
 */
class LessonViewModel(private val homeRepository: HomeRepository) : BaseViewModel() {
    val lessonLiveData = StateLiveData<List<LessonResp>>()

    fun lessonList(courseId: Int) {
        viewModelScope.launch {
            homeRepository.lessonList(courseId, lessonLiveData)
        }
    }
}
