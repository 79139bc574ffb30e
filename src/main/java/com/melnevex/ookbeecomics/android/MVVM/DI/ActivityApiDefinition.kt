package com.melnevex.ookbeecomics.android.MVVM.DI

import api.ActivityApi

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ActivityApiDefinition : Lambda<ActivityApi>(2),
    Function2<Scope, DefinitionParameters, ActivityApi> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ActivityApi {
        // Returns the ActivityApi object itself, so every resolution yields the same instance
        // whatever the parameters.
        return ActivityApi
    }
}
