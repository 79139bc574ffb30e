package com.melnevex.ookbeecomics.android.MVVM.DI

import comic.list.WeeklyComicSourceFactory
import app.illustration.remote.IllustrationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for WeeklyComicSourceFactory, fed only by IllustrationRepository; the parameters
 * passed at injection time are ignored.
 */
internal class WeeklyComicSourceFactoryDefinition : (Scope, DefinitionParameters) -> WeeklyComicSourceFactory {
    companion object {
        val instance =
            WeeklyComicSourceFactoryDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): WeeklyComicSourceFactory {
        // Unqualified lookup by class, so a binding with a qualifier will not match it.
        val param0 = scope.get<IllustrationRepository>(IllustrationRepository::class, null, null)
        return WeeklyComicSourceFactory(param0)
    }
}
