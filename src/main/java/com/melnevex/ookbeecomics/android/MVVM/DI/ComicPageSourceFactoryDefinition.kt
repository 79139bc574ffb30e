package com.melnevex.ookbeecomics.android.MVVM.DI

import app.comic.paging.ComicPageSource
import app.comic.paging.ComicPageSourceFactory

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ComicPageSourceFactoryDefinition : Lambda<ComicPageSourceFactory>(2),
    Function2<Scope, DefinitionParameters, ComicPageSourceFactory> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ComicPageSourceFactory {
        // Built from a resolved ComicPageSource, so this factory cannot be created unless that
        // definition is present.
        return ComicPageSourceFactory(scope.get(ComicPageSource::class, null, null))
    }
}
