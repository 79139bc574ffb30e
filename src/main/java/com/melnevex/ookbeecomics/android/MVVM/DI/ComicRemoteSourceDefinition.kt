package com.melnevex.ookbeecomics.android.MVVM.DI

import comic.data.ComicRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Uses the user API resolved from the scope; definition parameters are ignored here.
 */
internal object ComicRemoteSourceDefinition : Function2<Scope, DefinitionParameters, ComicRemoteSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ComicRemoteSource = ComicRemoteSource(
            userApi =  p1.get()
        )
}
