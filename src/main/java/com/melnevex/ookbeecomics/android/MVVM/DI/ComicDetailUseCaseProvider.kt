package com.melnevex.ookbeecomics.android.MVVM.DI

import comicdetail.ComicDetailUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps one dependency taken from the scope; definition parameters are ignored, so the use case
 * cannot be parameterised here.
 */
internal class ComicDetailUseCaseProvider : Function2<Scope, DefinitionParameters, ComicDetailUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ComicDetailUseCase =
    ComicDetailUseCase(scope.get())

  companion object {
    val instance = ComicDetailUseCaseProvider()
  }
}
