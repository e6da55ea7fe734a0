/*
 * Registers Koin dependency definitions: two Retrofit service interfaces, three repositories built
 * from resolved arguments, and the screen view models. Koin resolves each get() by the constructor
 * parameter's type when the object is created. A type with no matching definition in any loaded
 * module therefore fails when that object is first requested, not when the module loads.
 */
package com.obterel.tami.di

import com.obterel.architecture.network.RetrofitManager
import com.obterel.tami.SplashViewModel
import com.obterel.tami.data.CarRepository
import com.obterel.tami.data.HomeDataSource
import com.obterel.tami.data.HomeRepository
import com.obterel.tami.data.PersonDataSource
import com.obterel.tami.data.PersonRepository
import com.obterel.tami.ui.CourseDetailsViewModel
import com.obterel.tami.ui.HomeWorkViewModel
import com.obterel.tami.ui.LessonViewModel
import com.obterel.tami.ui.MainViewModel
import com.obterel.tami.ui.ScanViewModel
import com.obterel.tami.ui.ota.OtaViewModel
import com.obterel.tami.ui.ota.UpgradeViewModel
import com.obterel.tami.ui.user.AboutUsViewModel
import com.obterel.tami.ui.user.AccountViewModel
import com.obterel.tami.ui.user.CarBindingViewModel
import com.obterel.tami.ui.user.CarUpgradeViewModel
import com.obterel.tami.ui.user.ChildrenInfoViewModel
import com.obterel.tami.ui.user.FeedBackViewModel
import com.obterel.tami.ui.user.PasswordViewModel
import com.obterel.tami.ui.user.PersonViewModel
import com.obterel.tami.ui.user.StudentInfoViewModel
import com.obterel.tami.ui.user.StudyViewModel
import com.obterel.tami.ui.user.UnLockViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moduleMain = module {
    // Each service single is created lazily on first injection and then shared by every consumer
    // in the Koin context.
    single { RetrofitManager.initRetrofit().getService(HomeDataSource::class.java) }
    single { HomeRepository(get()) }
    single { RetrofitManager.initRetrofit().getService(PersonDataSource::class.java) }
    single { PersonRepository(get()) }
    single { CarRepository(get()) }
    // Each viewModel definition gives a fresh instance per ViewModelStoreOwner. The Android
    // ViewModel store keeps it across configuration changes, rather than Koin holding it as a
    // single.
    viewModel { MainViewModel(get()) }
    viewModel { OtaViewModel(get()) }
    viewModel { UpgradeViewModel(get()) }
    // This one is built with no arguments, so it needs nothing from the graph.
    viewModel { UnLockViewModel() }
    viewModel { LessonViewModel(get()) }
    viewModel { CourseDetailsViewModel(get()) }
    viewModel { ScanViewModel(get()) }
    viewModel { HomeWorkViewModel(get()) }
    viewModel { StudentInfoViewModel(get()) }
    viewModel { AccountViewModel(get()) }
    viewModel { PasswordViewModel(get()) }
    viewModel { CarBindingViewModel(get()) }
    viewModel { CarUpgradeViewModel(get()) }
    viewModel { FeedBackViewModel(get()) }
    viewModel { StudyViewModel(get()) }
    viewModel { SplashViewModel(get()) }
    viewModel { PersonViewModel() }
    viewModel { AboutUsViewModel() }
    viewModel { ChildrenInfoViewModel(get()) }
}
