package com.melnevex.ookbeecomics.android.MVVM.DI

import app.luckydraw.LuckyDrawRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Its data source argument is resolved by the declared parameter type, not by this file's naming.
 */
internal object LuckyDrawRepositoryDefinition : Function2<Scope, DefinitionParameters, LuckyDrawRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LuckyDrawRepository = 
        LuckyDrawRepository(
            remoteSource =  p1.get()
        )
}
