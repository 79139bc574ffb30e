package com.melnevex.ookbeecomics.android.MVVM.DI

import app.repository4.ComicSummaryRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves one dependency from the scope; the same provider instance is reused because it holds no
 * state.
 */
internal class ComicSummaryRepositoryProvider : Function2<Scope, DefinitionParameters, ComicSummaryRepository> {
  override fun invoke(
    p1: Scope,
    p2: DefinitionParameters
  ): ComicSummaryRepository =
    ComicSummaryRepository(p1.get())

  companion object {
    val instance = ComicSummaryRepositoryProvider()
  }
}
