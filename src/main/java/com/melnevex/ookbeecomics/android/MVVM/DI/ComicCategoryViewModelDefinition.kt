package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicCategoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.data.remote.UserRepository

/**
 * Depends on UserRepository, which in turn needs RemoteUserSource, MongoRestApi and UserApi bound.
 */
object ComicCategoryViewModelDefinition : Function2<Scope, DefinitionParameters, ComicCategoryViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ComicCategoryViewModel = ComicCategoryViewModel(
        p1.get<UserRepository>()
    )
}
