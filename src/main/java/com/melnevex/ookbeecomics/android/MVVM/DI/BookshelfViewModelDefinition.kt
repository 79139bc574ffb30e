package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BookshelfViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The repository argument is resolved by type, so whatever is registered for its declared type is
 * supplied.
 */
internal object BookshelfViewModelDefinition : Function2<Scope, DefinitionParameters, BookshelfViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): BookshelfViewModel = 
        BookshelfViewModel(
            repo =  p1.get()
        )
}
