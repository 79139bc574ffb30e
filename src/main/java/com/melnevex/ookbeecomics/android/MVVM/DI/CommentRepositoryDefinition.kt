package com.melnevex.ookbeecomics.android.MVVM.DI

import app.comment.CommentRemoteSource
import app.comment.CommentRepository

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommentRepositoryDefinition : Lambda<CommentRepository>(2),
    Function2<Scope, DefinitionParameters, CommentRepository> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CommentRepository {
        // Wraps the remote source only; no local source is injected, unlike the item collection
        // repository.
        return CommentRepository(scope.get(CommentRemoteSource::class, null, null))
    }
}
