/*
 * Registers a Koin module that builds the OssDataSource through Retrofit and shares one
 * OssRepository, which every newly created OssViewModel receives.
 */
package com.obterel.architecture.di

import com.obterel.architecture.network.RetrofitManager
import com.obterel.architecture.oss.OssDataSource
import com.obterel.architecture.oss.OssRepository
import com.obterel.architecture.oss.OssViewModel
import org.koin.dsl.module

val moduleCommon = module {
    single<OssDataSource> {
        RetrofitManager.initRetrofit().getService(OssDataSource::class.java)
    }
    single { OssRepository(get()) }
    factory { OssViewModel(get()) }
}
