package com.melnevex.ookbeecomics.android.MVVM.DI

import app.comic.paging.DonorPageSourceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Returns a new factory on each call, built from one dependency resolved by type from the scope.
 */
internal class DonorPageSourceFactoryProvider : Function2<Scope, DefinitionParameters, DonorPageSourceFactory> {
  override fun invoke(
    p1: Scope,
    p2: DefinitionParameters
  ): DonorPageSourceFactory =
    DonorPageSourceFactory(p1.get())

  companion object {
    val instance = DonorPageSourceFactoryProvider()
  }
}
