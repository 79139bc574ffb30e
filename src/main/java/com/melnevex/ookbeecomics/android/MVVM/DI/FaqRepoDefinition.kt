package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.Repositories.FAQ.FaqRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds FaqRepo from two dependencies, each looked up by its own parameter type.
 */
internal object FaqRepoDefinition: Function2<Scope, DefinitionParameters, FaqRepo>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FaqRepo
    {
        return FaqRepo(scope.get(), scope.get())
    }
}
