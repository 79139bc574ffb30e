package com.melnevex.ookbeecomics.android.modules.Profile

import api.LocalDatabase
import api.MongoRestApi
import api.UserApi
import app.comment.CommentRemoteSource
import app.comment.CommentRepository
import app.illustration.remote.IllustrationRemoteSource
import app.illustration.remote.IllustrationRepository
import app.paging2.UserPagingSourceFactory
import app.repository.ExploreRepository
import app.repository.LocalDataSource
import app.repository.RemoteDataSource
import com.melnevex.ookbeecomics.android.MVVM.DI.AccountProfileViewModelDefinition
import com.melnevex.ookbeecomics.android.MVVM.DI.CommentViewModelDefinition
import com.melnevex.ookbeecomics.android.MVVM.DI.FrameViewModelDefinition
import com.melnevex.ookbeecomics.android.MVVM.DI.IllustrationItemViewModelDefinition
import com.melnevex.ookbeecomics.android.MVVM.DI.ProfileViewModelDefinition
import frame.FrameRemoteSource
import frame.FrameRepository
import frame.LocalFrameSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import user.UserRemoteSource
import user.UserRepository

/**
 * The view models of the profile, reply and illustration screens, from the project's own
 * Definitions, while KoinModule.getModules() does not list them yet.
 */
object ProfileKoin {
    fun load() = loadKoinModules(module(override = true) {
        single { FrameRepository(FrameRemoteSource(UserApi), LocalFrameSource()) }
        single { CommentRepository(CommentRemoteSource(UserApi, MongoRestApi)) }
        single { UserRepository(UserRemoteSource(UserApi)) }
        single { IllustrationRepository(IllustrationRemoteSource(LocalDatabase, MongoRestApi, UserApi)) }
        single { UserPagingSourceFactory(get()) }
        single { ExploreRepository(RemoteDataSource(MongoRestApi, UserApi), LocalDataSource()) }
        viewModel(definition = FrameViewModelDefinition)
        viewModel(definition = CommentViewModelDefinition)
        viewModel(definition = ProfileViewModelDefinition)
        viewModel(definition = AccountProfileViewModelDefinition.instance)
        viewModel(definition = IllustrationItemViewModelDefinition)
    })
}
