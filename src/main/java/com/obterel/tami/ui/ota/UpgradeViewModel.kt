/*
 * Holds a HomeRepository but adds no members to BaseViewModel.
 */
package com.obterel.tami.ui.ota

import com.obterel.architecture.base.BaseViewModel
import com.obterel.tami.data.HomeRepository

class UpgradeViewModel(private val homeRepository: HomeRepository) : BaseViewModel() {
}
