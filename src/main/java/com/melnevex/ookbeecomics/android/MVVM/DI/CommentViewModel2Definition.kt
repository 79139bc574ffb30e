package com.melnevex.ookbeecomics.android.MVVM.DI

import pgc.CommentViewModel2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Built per owner as a view model; its one argument comes from the shared scope.
 */
internal object CommentViewModel2Definition : Function2<Scope, DefinitionParameters, CommentViewModel2> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): CommentViewModel2 = CommentViewModel2(scope.get())
}
