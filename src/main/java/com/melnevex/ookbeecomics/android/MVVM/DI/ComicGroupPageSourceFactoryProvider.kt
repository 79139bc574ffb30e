package com.melnevex.ookbeecomics.android.MVVM.DI

import app.comic.paging.ComicGroupPageSourceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory built from a single scoped dependency; registration must supply that type or Koin throws
 * on resolution.
 */
internal class ComicGroupPageSourceFactoryProvider : Function2<Scope, DefinitionParameters, ComicGroupPageSourceFactory> {
  override fun invoke(
    p1: Scope,
    p2: DefinitionParameters
  ): ComicGroupPageSourceFactory =
    ComicGroupPageSourceFactory(p1.get())

  companion object {
    val instance = ComicGroupPageSourceFactoryProvider()
  }
}
