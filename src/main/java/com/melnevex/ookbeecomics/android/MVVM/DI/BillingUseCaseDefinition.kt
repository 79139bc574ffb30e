package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import purchase.BillingUseCase
import purchase.PurchaseRepository

/**
 * The purchase repository comes from the scope, so its registration decides whether the instance
 * is shared.
 */
object BillingUseCaseDefinition : Function2<Scope, DefinitionParameters, BillingUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): BillingUseCase = BillingUseCase(p1.get<PurchaseRepository>())
}
