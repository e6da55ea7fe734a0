/*
 * Registers the login feature's Koin bindings: one shared LoginDataSource built through
 * RetrofitManager, one LoginRepository, and three view models whose constructor argument Koin
 * resolves with get().
 */
package com.obterel.login.di

import com.obterel.architecture.network.RetrofitManager
import com.obterel.login.data.LoginDataSource
import com.obterel.login.data.LoginRepository
import com.obterel.login.ui.EmailRegisterViewModel
import com.obterel.login.ui.LoginViewModel
import com.obterel.login.ui.PasswordViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin definitions for the login feature.
 */
val moduleLogin = module {
    // single makes Koin build this service once, on first request, and hand that same instance to
    // every later get().
    single { RetrofitManager.initRetrofit().getService(LoginDataSource::class.java) }
    single { LoginRepository(get()) }
    viewModel { LoginViewModel(get()) }
    viewModel { PasswordViewModel(get()) }
    viewModel { EmailRegisterViewModel(get()) }
}
