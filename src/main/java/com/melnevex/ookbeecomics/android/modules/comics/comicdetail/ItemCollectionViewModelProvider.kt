package com.melnevex.ookbeecomics.android.modules.comics.comicdetail

import androidx.lifecycle.LifecycleOwner
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ItemCollectionViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Gets the view model through Koin each time it is invoked, scoped to owner, with an optional
 * qualifier and a lazy parameter supplier.
 */
class ItemCollectionViewModelProvider constructor(private val owner: LifecycleOwner,
                                                      private val qualifier: Qualifier?,
                                                      private val parameters: (() -> DefinitionParameters)?) : () -> ItemCollectionViewModel {
    override fun invoke(): ItemCollectionViewModel {
        return owner.getViewModel(ItemCollectionViewModel::class, qualifier, parameters)
    }

}
