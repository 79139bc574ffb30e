package com.melnevex.ookbeecomics.android.MVVM.DI

import app.remote.RemoteGateway
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds RemoteGateway; scope.get() fails if no definition matches the inferred parameter type.
 */
internal object RemoteGatewayDefinition : Function2<Scope, DefinitionParameters, RemoteGateway>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteGateway
    {
        return RemoteGateway(scope.get())
    }
}
