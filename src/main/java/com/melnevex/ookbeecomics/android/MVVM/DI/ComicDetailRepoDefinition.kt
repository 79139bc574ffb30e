package com.melnevex.ookbeecomics.android.MVVM.DI

import user2.ComicDetailRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds ComicDetailRepo; its dependency is resolved by type, not by name or qualifier.
 */
internal object ComicDetailRepoDefinition : Function2<Scope, DefinitionParameters, ComicDetailRepo>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComicDetailRepo
    {
        return ComicDetailRepo(scope.get())
    }
}
