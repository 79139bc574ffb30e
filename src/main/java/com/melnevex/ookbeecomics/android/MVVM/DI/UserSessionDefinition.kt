package com.melnevex.ookbeecomics.android.MVVM.DI

import app.misc.UserSession
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Hands Koin the UserSession object itself, so every lookup returns that one shared instance.
 */
internal object UserSessionDefinition : Function2<Scope,DefinitionParameters, UserSession> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): UserSession {
        // No new instance is built; the parameters and scope are ignored.
        return  UserSession
    }
}
