package com.melnevex.ookbeecomics.android.MVVM.DI

import app.comic.paging.ComicTypePageSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Creates a page source from one scoped dependency; each call returns a new source rather than a
 * cached one.
 */
internal class ComicTypePageSourceProvider : Function2<Scope, DefinitionParameters, ComicTypePageSource> {
  override fun invoke(
    p1: Scope,
    p2: DefinitionParameters
  ): ComicTypePageSource =
    ComicTypePageSource(p1.get())

  companion object {
    val instance = ComicTypePageSourceProvider()
  }
}
