package com.melnevex.ookbeecomics.android.MVVM.DI

import api.CoinApi

import repository.CoinRepository

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoinRepositoryDefinition : Lambda<CoinRepository>(2),
    Function2<Scope, DefinitionParameters, CoinRepository> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CoinRepository {
        // Depends on a CoinApi definition being registered; resolution fails at creation time if
        // none is.
        return CoinRepository(scope.get(CoinApi::class, null, null))
    }
}
