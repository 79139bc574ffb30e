package com.melnevex.ookbeecomics.android.MVVM.DI

import app.comic.paging.ComicGroupPageSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Page source built from one dependency resolved by type from the scope; definition parameters
 * play no part in construction.
 */
internal class ComicGroupPageSourceProvider : Function2<Scope, DefinitionParameters, ComicGroupPageSource> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): ComicGroupPageSource =
    ComicGroupPageSource(scope.get())

  companion object {
    val instance = ComicGroupPageSourceProvider()
  }
}
