package com.melnevex.ookbeecomics.android.MVVM.DI

import datasource.CommentInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Receives one scope-resolved dependency; as a single, it is built once per container.
 */
internal object CommentInteractorDefinition : Function2<Scope, DefinitionParameters, CommentInteractor> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): CommentInteractor = CommentInteractor(scope.get())
}
