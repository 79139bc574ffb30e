package com.melnevex.ookbeecomics.android

import android.os.Looper
import api.MongoRestApi
import api.UserApi
import app.comic.data.ComicRepository2
import app.comic.data.LocalDataSource
import app.comic.data.RemoteDataSource
import app.misc.UserSession
import app.remote.RemoteGateway
import app.remote.RestSource
import app.user.UserApiSource
import app.user.UserRemoteRepository
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AnnouncementsViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AuthenticationViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BadgeCountViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.SplashScreenViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.TopRankComicsViewModel
import com.melnevex.ookbeecomics.android.MVVM.DI.ExploreFeedSourceDefinition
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
 * The view models of the start and sign-in screens and of the home tab, built from the app's own classes while
 * KoinModule.getModules() does not list them yet.
 */
object ShellKoin {
    fun load() = loadKoinModules(module(override = true) {
        viewModel { SplashScreenViewModel(UserDataRepository(UserDataRemoteSource(UserApi), UserDataLocalSource())) }
        viewModel { AnnouncementsViewModel(UserRemoteRepository(UserApiSource(UserApi))) }
        viewModel { BadgeCountViewModel(SearchRepository(RemoteSearchSource(UserApi))) }
        viewModel { AuthenticationViewModel(RemoteGateway(RestSource(MongoRestApi))) }
        // The home tab, which the main screen opens first: its header and its home page's ranking strip.
        viewModel(definition = ExploreFeedSourceDefinition)
        viewModel { TopRankComicsViewModel(ComicRepository2(LocalDataSource(), RemoteDataSource(MongoRestApi, UserApi, UserSession))) }
    })

    /** Runs the main looper until [done] holds (answers of the stand-in server arrive on other threads). */
    fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
