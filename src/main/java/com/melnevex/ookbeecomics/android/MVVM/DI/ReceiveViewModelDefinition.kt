package com.melnevex.ookbeecomics.android.MVVM.DI

import app.purchase.ReceiveViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs nothing from the scope; a new instance is made for each view model owner.
 */
internal object ReceiveViewModelDefinition : Function2<Scope, DefinitionParameters, ReceiveViewModel> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): ReceiveViewModel = ReceiveViewModel()
}
