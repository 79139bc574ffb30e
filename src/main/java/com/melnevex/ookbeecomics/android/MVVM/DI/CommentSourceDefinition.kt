package com.melnevex.ookbeecomics.android.MVVM.DI

import datasource.CommentSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes its single constructor argument from the scope; parameters passed at lookup are ignored.
 */
internal object CommentSourceDefinition : Function2<Scope, DefinitionParameters, CommentSource> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): CommentSource = CommentSource(scope.get())
}
