/*
 * Koin definition function that builds a FrameRemoteSource from one scope lookup whose type is
 * inferred from the source's constructor parameter.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import frame.FrameRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves its one API by type from the scope; the parameters are unused.
 */
internal object FrameRemoteSourceDefinition : Function2<Scope, DefinitionParameters, FrameRemoteSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FrameRemoteSource = FrameRemoteSource(p1.get())
}
