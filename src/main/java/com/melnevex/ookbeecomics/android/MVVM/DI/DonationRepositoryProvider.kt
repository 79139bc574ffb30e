package com.melnevex.ookbeecomics.android.MVVM.DI

import app.repository4.DonationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Has no dependencies, so neither scope nor parameters are read; every call returns a freshly
 * constructed repository.
 */
internal class DonationRepositoryProvider : Function2<Scope, DefinitionParameters, DonationRepository> {
  override fun invoke(
    p1: Scope,
    p2: DefinitionParameters
  ): DonationRepository =
    DonationRepository(p1.get())

  companion object {
    val instance = DonationRepositoryProvider()
  }
}
