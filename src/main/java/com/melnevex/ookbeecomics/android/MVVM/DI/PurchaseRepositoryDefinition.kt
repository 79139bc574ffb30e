package com.melnevex.ookbeecomics.android.MVVM.DI

import api.CoinApi
import api.UserApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import purchase.PurchaseRepository

/**
 * Resolves UserApi before CoinApi; the order must match PurchaseRepository's constructor
 * parameters.
 */
object PurchaseRepositoryDefinition : Function2<Scope, DefinitionParameters, PurchaseRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PurchaseRepository = PurchaseRepository(
        p1.get<UserApi>(),
        p1.get<CoinApi>()
    )
}
