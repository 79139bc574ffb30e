/*
 * Koin definition function that builds a DonationRemoteSource from two scope lookups, each typed
 * by the constructor parameter it fills, so each argument is resolved independently of the other.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import app.repository4.DonationRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Both APIs are resolved by type from the scope; the parameters are unused.
 */
internal object DonationRemoteSourceDefinition : Function2<Scope, DefinitionParameters, DonationRemoteSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DonationRemoteSource = DonationRemoteSource(p1.get(), p1.get())
}
