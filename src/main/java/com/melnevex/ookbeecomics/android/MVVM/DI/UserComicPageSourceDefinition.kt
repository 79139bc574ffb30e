/*
 * Koin definition that builds a UserComicPageSource over ComicRepository2 from the scope and never
 * reads the injection parameters; it matches the ComicPageSource definition except for the type it
 * returns.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import app.repository4.ComicRepository2

import app.comic.paging.UserComicPageSource

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserComicPageSourceDefinition : Lambda<UserComicPageSource>(2),
    Function2<Scope, DefinitionParameters, UserComicPageSource> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UserComicPageSource {
        // Resolves ComicRepository2 without a qualifier; any named variant registered elsewhere is
        // not picked up here.
        return UserComicPageSource(scope.get(ComicRepository2::class, null, null))
    }
}
