/*
 * Koin module for the device feature: one DeviceDataSource service and one DeviceRepository built
 * on it are shared app-wide, and each view model below is created per owner.
 */
package com.obterel.device.di

import com.obterel.architecture.network.RetrofitManager
import com.obterel.device.data.DeviceDataSource
import com.obterel.device.data.DeviceRepository
import com.obterel.device.ui.BleViewModel
import com.obterel.device.ui.ChildrenViewModel
import com.obterel.device.ui.DeviceGuideViewModel
import com.obterel.device.ui.DeviceUpgradeViewModel
import com.obterel.device.ui.StudentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val moduleDevice: Module = module {
    // Runs only when first resolved, so Retrofit is built lazily.
    single { RetrofitManager.initRetrofit().getService(DeviceDataSource::class.java) }
    single {
        // get() resolves the DataSource singleton above.
        DeviceRepository(
            get()
        )
    }
    // Each get() resolves by its constructor's parameter type.
    viewModel { DeviceGuideViewModel(get()) }
    viewModel { BleViewModel(get()) }
    viewModel { StudentViewModel(get()) }
    viewModel { DeviceUpgradeViewModel(get()) }
    viewModel { ChildrenViewModel(get()) }
}
