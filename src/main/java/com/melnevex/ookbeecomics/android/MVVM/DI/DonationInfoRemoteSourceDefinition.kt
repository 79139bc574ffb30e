/*
 * Koin definition function that builds a UserRemoteSource from one scope lookup typed by its
 * constructor parameter; the definition parameters are not used, and each call makes a new
 * instance.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import app.repository4.UserRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The donation summary's remote source; its one API is resolved by type from the scope.
 */
internal object DonationInfoRemoteSourceDefinition : Function2<Scope, DefinitionParameters, UserRemoteSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserRemoteSource = UserRemoteSource(p1.get())
}
