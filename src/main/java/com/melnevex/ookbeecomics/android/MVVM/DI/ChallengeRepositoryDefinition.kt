package com.melnevex.ookbeecomics.android.MVVM.DI

import app.challenge.ChallengeRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The repository receives an API client resolved by its declared parameter type from the scope.
 */
internal object ChallengeRepositoryDefinition : Function2<Scope, DefinitionParameters, ChallengeRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChallengeRepository = 
        ChallengeRepository(
            remoteSource =  p1.get()
        )
}
