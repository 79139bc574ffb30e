package com.melnevex.ookbeecomics.android.MVVM.DI

import app.purchase.PurchaseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds PurchaseViewModel with no scope lookups, so creating it never depends on other
 * definitions.
 */
internal object PurchaseViewModelDefinition : Function2<Scope, DefinitionParameters, PurchaseViewModel>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PurchaseViewModel
    {
        return PurchaseViewModel()
    }
}
