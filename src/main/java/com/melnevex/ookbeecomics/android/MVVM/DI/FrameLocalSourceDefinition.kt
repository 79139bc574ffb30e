/*
 * Koin definition function returning a new LocalFrameSource on each call, with no lookups, so it
 * never depends on another definition being registered.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import frame.LocalFrameSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the local frame source, which needs nothing from the scope.
 */
internal object FrameLocalSourceDefinition : Function2<Scope, DefinitionParameters, LocalFrameSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LocalFrameSource = LocalFrameSource()
}
