package com.melnevex.ookbeecomics.android.MVVM.DI

import api.MongoRestApi
import api.UserApi

import app.comment.CommentRemoteSource

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommentRemoteSourceDefinition : Lambda<CommentRemoteSource>(2),
    Function2<Scope, DefinitionParameters, CommentRemoteSource> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CommentRemoteSource {
        // Argument order is UserApi then MongoRestApi; swapping them would not compile, since the
        // constructor types differ.
        return CommentRemoteSource(
            scope.get(UserApi::class, null, null),
            scope.get(MongoRestApi::class, null, null)
        )
    }
}
