package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AuthenticationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin factory for AuthenticationViewModel; the parameters argument is ignored, so callers cannot
 * pass values in.
 */
internal object AuthenticationViewModelDefinition : Function2<Scope, DefinitionParameters, AuthenticationViewModel>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthenticationViewModel
    {
        return AuthenticationViewModel(scope.get())
    }
}
