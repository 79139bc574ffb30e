package com.melnevex.ookbeecomics.android.MVVM.DI

import repository.CoinRepository
import repository.ComicRepository2

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ComicRepository2Definition : Lambda<ComicRepository2>(2),
    Function2<Scope, DefinitionParameters, ComicRepository2> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ComicRepository2 {
        // Needs a CoinRepository definition, so CoinApi must also resolve before this one can be
        // built.
        return ComicRepository2(scope.get(CoinRepository::class, null, null))
    }
}
