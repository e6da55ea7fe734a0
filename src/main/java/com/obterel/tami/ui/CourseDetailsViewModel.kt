/*
 * Exposes a course's lesson details, its homework and a report outcome through three StateLiveData
 * fields, each filled by a HomeRepository call that is handed the field to write into. Every
 * method starts its own coroutine in viewModelScope, so the work ends with this ViewModel and
 * repeated calls run side by side.
 */
package com.obterel.tami.ui

import androidx.lifecycle.viewModelScope
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.data.model.LessonDetails
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.tami.data.HomeRepository
import com.obterel.tami.data.model.HomeWorkEntity
import com.obterel.tami.data.model.ReportBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CourseDetailsViewModel(
    private val homeRepository: HomeRepository,
) : BaseViewModel() {
    val lessonLiveData = StateLiveData<LessonDetails>()
    val homeWorkLiveData = StateLiveData<HomeWorkEntity>()
    val reportLiveData = StateLiveData<Boolean>()

    fun getHomeWork(id:Int) {
        viewModelScope.launch {
            homeRepository.getHomeWork(id,homeWorkLiveData)
        }
    }

    fun lessonDetails(id:Int) {
        // Unlike the other two methods, this coroutine runs on Dispatchers.IO rather than on
        // viewModelScope's default dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.lessonDetails(id,lessonLiveData)
        }
    }

    fun report(reportBean: ReportBean){
        viewModelScope.launch {
            homeRepository.report(reportBean,reportLiveData)
        }
    }

}
