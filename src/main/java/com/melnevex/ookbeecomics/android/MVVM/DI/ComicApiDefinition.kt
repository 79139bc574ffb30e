/*
 * A Koin definition for ComicApi that ignores both the scope and the parameters and builds
 * nothing.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import api.ComicApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Returns the object itself, so all resolutions share one instance.
 */
internal object ComicApiDefinition : Function2<Scope, DefinitionParameters, ComicApi> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ComicApi = ComicApi
}
