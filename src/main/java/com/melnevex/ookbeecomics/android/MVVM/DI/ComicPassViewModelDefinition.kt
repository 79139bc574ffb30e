package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicPass.ComicPassViewModel
import app.remote.user.UserRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for ComicPassViewModel, backed by the UserRemoteSource that
 * UserRemoteClientDefinition produces; parameters are ignored.
 */
internal class ComicPassViewModelDefinition : (Scope, DefinitionParameters) -> ComicPassViewModel {
    companion object {
        val instance =
            ComicPassViewModelDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComicPassViewModel {
        // Throws at resolution when no UserRemoteSource is bound, for example if that
        // definition is left out.
        val param0 = scope.get<UserRemoteSource>(UserRemoteSource::class, null, null)
        return ComicPassViewModel(param0)
    }
}
