package com.melnevex.ookbeecomics.android.MVVM.DI

import comicdetail.ComicDetailRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each invocation constructs a new repository from one scoped dependency; whether it is shared
 * depends on how the definition is registered.
 */
internal class ComicDetailRepositoryProvider : Function2<Scope, DefinitionParameters, ComicDetailRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ComicDetailRepository =
    ComicDetailRepository(scope.get())

  companion object {
    val instance = ComicDetailRepositoryProvider()
  }
}
