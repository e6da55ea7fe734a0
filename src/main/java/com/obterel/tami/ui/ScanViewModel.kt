/*
 * Wraps the scanned code in a CdkeyDTO and passes it to HomeRepository.exchange inside
 * viewModelScope, together with cdkeyLiveData, which ScanFragment observes for the outcome.
 */
package com.obterel.tami.ui

import androidx.lifecycle.viewModelScope
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.tami.data.HomeRepository
import com.obterel.tami.data.model.CdkeyDTO
import kotlinx.coroutines.launch

class ScanViewModel(private val homeRepository: HomeRepository) : BaseViewModel() {

    val cdkeyLiveData = StateLiveData<Int>()

    fun cdkey(result: String) {
        viewModelScope.launch {
            homeRepository.exchange(CdkeyDTO(result), cdkeyLiveData)
        }
    }

}
