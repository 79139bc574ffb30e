package com.melnevex.ookbeecomics.android.modules.comics.comicdetail

import androidx.lifecycle.LifecycleOwner
import app.purchase.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Gets the view model through Koin each time it is invoked, scoped to owner, with an optional
 * qualifier and a lazy parameters supplier.
 */
class PurchaseViewModelProvider constructor(private val owner: LifecycleOwner,
                                                      private val qualifier: Qualifier?,
                                                      private val parameters: (() -> DefinitionParameters)?) : () -> PurchaseViewModel {
    override fun invoke(): PurchaseViewModel {
        return owner.getViewModel(PurchaseViewModel::class, qualifier, parameters)
    }

}
