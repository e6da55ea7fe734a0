/*
 * Holds a DeviceRepository but exposes no state or actions to the fragment.
 */
package com.obterel.device.ui

import com.obterel.architecture.base.BaseViewModel
import com.obterel.device.data.DeviceRepository

class DeviceGuideViewModel(
    private val deviceRepository: DeviceRepository
) : BaseViewModel() {

}
