package com.melnevex.ookbeecomics.android

import android.os.Looper
import api.MongoRestApi
import api.UserApi
import app.remote.RemoteGateway
import app.remote.RestSource
import app.user.UserApiSource
import app.user.UserRemoteRepository
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AnnouncementsViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AuthenticationViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BadgeCountViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.SplashScreenViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import repository.UserDataLocalSource
import repository.UserDataRemoteSource
import repository.UserDataRepository
import search.RemoteSearchSource
import search.SearchRepository

/**
 * The view models of the start and sign-in screens, built from the app's own classes while
 * KoinModule.getModules() does not list them yet.
 */
object ShellKoin {
    fun load() = loadKoinModules(module(override = true) {
        viewModel { SplashScreenViewModel(UserDataRepository(UserDataRemoteSource(UserApi), UserDataLocalSource())) }
        viewModel { AnnouncementsViewModel(UserRemoteRepository(UserApiSource(UserApi))) }
        viewModel { BadgeCountViewModel(SearchRepository(RemoteSearchSource(UserApi))) }
        viewModel { AuthenticationViewModel(RemoteGateway(RestSource(MongoRestApi))) }
    })

    /** Runs the main looper until [done] holds (answers of the stand-in server arrive on other threads). */
    fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
