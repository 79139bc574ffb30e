package com.melnevex.ookbeecomics.android.MVVM.DI

import app.comic.paging.UserComicPageSource
import app.comic.paging.UserComicPageSourceFactory

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserComicPageSourceFactoryDefinition : Lambda<UserComicPageSourceFactory>(2),
    Function2<Scope, DefinitionParameters, UserComicPageSourceFactory> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UserComicPageSourceFactory {
        // The page source comes from the scope, so whether each factory gets a fresh source
        // depends on how UserComicPageSource is registered.
        return UserComicPageSourceFactory(scope.get(UserComicPageSource::class, null, null))
    }
}
