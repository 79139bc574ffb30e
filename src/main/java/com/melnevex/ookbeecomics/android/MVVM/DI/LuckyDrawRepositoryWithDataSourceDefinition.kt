package com.melnevex.ookbeecomics.android.MVVM.DI

import belrevio.LuckyDrawDataSourceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Despite the object's name, this builds the data source factory, fed a box resolved from the
 * scope.
 */
internal object LuckyDrawRepositoryWithDataSourceDefinition : Function2<Scope, DefinitionParameters, LuckyDrawDataSourceFactory> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LuckyDrawDataSourceFactory = LuckyDrawDataSourceFactory(
            dataSource =  p1.get()
        )
}
