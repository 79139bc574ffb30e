package com.melnevex.ookbeecomics.android.MVVM.DI

import app.repository4.ComicRepository2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves its single dependency from the scope by type; passing definition parameters has no
 * effect on construction.
 */
internal class ComicRepository2Provider : Function2<Scope, DefinitionParameters, ComicRepository2> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ComicRepository2 =
    ComicRepository2(scope.get())

  companion object {
    val instance = ComicRepository2Provider()
  }
}
