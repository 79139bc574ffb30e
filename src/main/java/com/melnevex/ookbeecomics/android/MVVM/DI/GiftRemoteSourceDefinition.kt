/*
 * Koin definition function that builds a GiftRemoteSource from one scope lookup typed by its
 * constructor parameter; a missing registration for that type makes resolution throw.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import app.repository4.GiftRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves its one API by type from the scope; the parameters are unused.
 */
internal object GiftRemoteSourceDefinition : Function2<Scope, DefinitionParameters, GiftRemoteSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GiftRemoteSource = GiftRemoteSource(p1.get())
}
