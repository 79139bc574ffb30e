package com.melnevex.ookbeecomics.android.MVVM.DI

import app.repository4.GiftRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Both arguments come from the scope by type; if either type is unregistered, resolution fails
 * when this runs.
 */
internal class GiftRepositoryProvider : Function2<Scope, DefinitionParameters, GiftRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GiftRepository =
    GiftRepository(scope.get(), scope.get())

  companion object {
    val instance = GiftRepositoryProvider()
  }
}
