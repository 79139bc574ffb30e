/*
 * Koin definition function that builds a FrameRepository from two scope lookups; each get() is
 * typed by the constructor parameter it fills, so both sources must be registered for resolution
 * to succeed.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import frame.FrameRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The remote source goes first and the local source second, matching the constructor.
 */
internal object FrameRepositoryDefinition : Function2<Scope, DefinitionParameters, FrameRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FrameRepository = FrameRepository(p1.get(), p1.get())
}
