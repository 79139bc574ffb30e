package com.melnevex.ookbeecomics.android.MVVM.DI

import app.luckydraw.LuckyDrawRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs two separate APIs from the scope; if either is unregistered, creating this source fails.
 */
internal object LuckyDrawRemoteSourceDefinition : Function2<Scope, DefinitionParameters, LuckyDrawRemoteSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LuckyDrawRemoteSource = LuckyDrawRemoteSource(
            mongoRestApi=  p1.get(),
            activityApi =  p1.get()
        )
}
