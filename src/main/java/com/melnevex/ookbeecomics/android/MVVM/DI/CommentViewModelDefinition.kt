package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CommentViewModel

import app.comment.CommentRepository

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommentViewModelDefinition : Lambda<CommentViewModel>(2),
    Function2<Scope, DefinitionParameters, CommentViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CommentViewModel {
        // Resolving this triggers the whole chain: CommentRepository, CommentRemoteSource, UserApi
        // and MongoRestApi must all be registered.
        return CommentViewModel(
            scope.get(CommentRepository::class, null, null)
        )
    }
}
