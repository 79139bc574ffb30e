package com.melnevex.ookbeecomics.android.MVVM.DI

import app.challenge.ChallengeApiClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps a generic API client resolved from the scope; the definition parameters are unused.
 */
internal object ChallengeApiClientDefinition : Function2<Scope, DefinitionParameters, ChallengeApiClient> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChallengeApiClient = 
        ChallengeApiClient(
            activityApi =  p1.get()
        )
}
