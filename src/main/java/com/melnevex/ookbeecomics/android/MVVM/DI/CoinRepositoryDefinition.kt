/*
 * A Koin definition function that builds a WriterRemoteSource from the scope's CoinApi and ignores
 * the definition parameters.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import api.CoinApi

import app.repository4.WriterRemoteSource

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The 2 passed to Lambda is the arity, matching the two parameters of invoke.
 */
internal object CoinRepositoryDefinition : Lambda<WriterRemoteSource>(2),
    Function2<Scope, DefinitionParameters, WriterRemoteSource> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): WriterRemoteSource {
        // Depends on a CoinApi definition being registered; resolution fails at creation time if
        // none is.
        return WriterRemoteSource(scope.get(CoinApi::class, null, null))
    }
}
