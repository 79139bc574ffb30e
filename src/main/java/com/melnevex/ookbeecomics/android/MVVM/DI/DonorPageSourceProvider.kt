package com.melnevex.ookbeecomics.android.MVVM.DI

import app.comic.paging.DonorPageSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a donor page source from one scope lookup; supplied parameters are ignored, so no
 * per-request arguments reach it.
 */
internal class DonorPageSourceProvider : Function2<Scope, DefinitionParameters, DonorPageSource> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): DonorPageSource =
    DonorPageSource(scope.get())

  companion object {
    val instance = DonorPageSourceProvider()
  }
}
