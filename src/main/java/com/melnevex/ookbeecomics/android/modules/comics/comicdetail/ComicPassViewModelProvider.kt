package com.melnevex.ookbeecomics.android.modules.comics.comicdetail

import androidx.lifecycle.LifecycleOwner
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicPass.ComicPassViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Gets the view model through Koin each time it is invoked, scoped to owner, with an optional
 * qualifier and a lazy parameter supplier.
 */
internal class ComicPassViewModelProvider constructor(private val owner: LifecycleOwner,
                                                      private val qualifier: Qualifier?,
                                                      private val parameters: (() -> DefinitionParameters)?) : () -> ComicPassViewModel {
    override fun invoke(): ComicPassViewModel {
        return owner.getViewModel(ComicPassViewModel::class, qualifier, parameters)
    }

}
