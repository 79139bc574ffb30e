package com.melnevex.ookbeecomics.android.MVVM.DI

import data.store.LocalUserStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds LocalUserStore with no dependencies, so it needs nothing else registered.
 */
internal object LocalUserStoreDefinition: Function2<Scope, DefinitionParameters, LocalUserStore>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocalUserStore
    {
        return LocalUserStore()
    }
}
