/*
 * Drives a homework screen that inserts a WorkLib, loads Works by id, updates Works and sends a
 * report. Each call runs as a viewModelScope coroutine whose result HomeRepository writes into the
 * StateLiveData field it is given. The calls are independent and may overlap, since nothing here
 * orders them or cancels earlier ones.
 */
package com.obterel.tami.ui

import androidx.lifecycle.viewModelScope
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.data.model.Works
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.tami.data.HomeRepository
import com.obterel.tami.data.model.ReportBean
import com.obterel.tami.data.model.WorkLib
import kotlinx.coroutines.launch

class HomeWorkViewModel(private val homeRepository: HomeRepository) : BaseViewModel() {
    /**
     * Typed Int, unlike the Works and Boolean fields, and written only by insertWorkLib.
     */
    val workLiveData = StateLiveData<Int>()
    val worksLiveData = StateLiveData<Works>()
    val reportLiveData = StateLiveData<Boolean>()
    /**
     * Results go through the LiveData fields, not return values; updateWorkLib and report share
     * reportLiveData, so an observer cannot tell which call produced a given Boolean.
     */
    fun insertWorkLib(workLib: WorkLib) {
        viewModelScope.launch {
            homeRepository.insertWorkLib(workLib,workLiveData)
        }
    }

    fun queryWork(id: Int) {
        viewModelScope.launch {
            homeRepository.queryWork(id,worksLiveData)
        }
    }

    fun updateWorkLib(works: Works) {
        viewModelScope.launch {
            homeRepository.updateWorkLib(works, reportLiveData)
        }
    }

    fun report(reportBean: ReportBean){
        viewModelScope.launch {
            homeRepository.report(reportBean,reportLiveData)
        }
    }

}
