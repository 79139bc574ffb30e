/*
 * Koin definition that builds a ComicPageSource around the unqualified ComicRepository2 resolved
 * from the scope, and never reads the definition parameters.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import app.repository4.ComicRepository2

import app.comic.paging.ComicPageSource

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Extending Lambda with arity 2 alongside Function2 lets Koin call this single object as its
 * two-argument definition function.
 */
internal object ComicPageSourceDefinition : Lambda<ComicPageSource>(2),
    Function2<Scope, DefinitionParameters, ComicPageSource> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ComicPageSource {
        // Both page sources share ComicRepository2 lookups; changing its definition affects user
        // and general comic paging alike.
        return ComicPageSource(scope.get(ComicRepository2::class, null, null))
    }
}
