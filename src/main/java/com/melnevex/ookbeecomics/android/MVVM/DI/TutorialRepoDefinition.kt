package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.Repositories.Tutorials.TutorialRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds TutorialRepo with two dependencies, each resolved separately by its own parameter type.
 */
internal object TutorialRepoDefinition: Function2<Scope, DefinitionParameters, TutorialRepo>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TutorialRepo
    {
        return TutorialRepo(scope.get(), scope.get())
    }
}
