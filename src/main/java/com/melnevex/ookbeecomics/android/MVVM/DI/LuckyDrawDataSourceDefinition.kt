package com.melnevex.ookbeecomics.android.MVVM.DI

import belrevio.LuckyDrawDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The paging data source is built around a lucky draw repository resolved from the scope.
 */
internal object LuckyDrawDataSourceDefinition : Function2<Scope, DefinitionParameters, LuckyDrawDataSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LuckyDrawDataSource = LuckyDrawDataSource(
            repo =  p1.get()
        )
}
