package com.melnevex.ookbeecomics.android.MVVM.DI

import app.comic.paging.ComicTypePageSourceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The factory receives its dependency from the scope; a new factory object is built whenever this
 * definition is invoked.
 */
internal class ComicTypePageSourceFactoryProvider : Function2<Scope, DefinitionParameters, ComicTypePageSourceFactory> {
  override fun invoke(
    p1: Scope,
    p2: DefinitionParameters
  ): ComicTypePageSourceFactory =
    ComicTypePageSourceFactory(p1.get())

  companion object {
    val instance = ComicTypePageSourceFactoryProvider()
  }
}
