package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.utils.TimeUtil
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a TimeUtil with no dependencies; registered as single, so one instance is shared.
 */
internal object TimeUtilDefinition : Function2<Scope,DefinitionParameters, TimeUtil> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): TimeUtil {
        return TimeUtil()
    }
}
