package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ItemCollectionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the view model from two dependencies resolved from the scope; the definition parameters
 * are never read, so call-site arguments are ignored.
 */
internal object ItemCollectionViewModelDefinition : Function2<Scope, DefinitionParameters, ItemCollectionViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ItemCollectionViewModel = 
        ItemCollectionViewModel(
            repo =  p1.get(),
            factory =  p1.get()
        )
}
