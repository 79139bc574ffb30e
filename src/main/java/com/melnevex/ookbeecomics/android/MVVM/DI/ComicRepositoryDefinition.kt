package com.melnevex.ookbeecomics.android.MVVM.DI

import comic.data.ComicRepository2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The class built is ComicRepository2, wired with the comic remote source from the scope.
 */
internal object ComicRepositoryDefinition : Function2<Scope, DefinitionParameters, ComicRepository2> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ComicRepository2 = ComicRepository2(
            remoteSource =  p1.get()
        )
}
