/*
 * Koin definition function returning a new GiftLocalSource on each call without any lookup, so it
 * never needs another definition to be registered.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import app.repository4.GiftLocalSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the local gift source, which needs nothing from the scope.
 */
internal object GiftLocalSourceDefinition : Function2<Scope, DefinitionParameters, GiftLocalSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GiftLocalSource = GiftLocalSource()
}
