package com.melnevex.ookbeecomics.android.MVVM.DI

import api.CoinApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition returning the CoinApi object itself; scope and parameters are unused, so each
 * call yields that one singleton.
 */
internal class CoinApiProvider : Function2<Scope, DefinitionParameters, CoinApi> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): CoinApi =
    CoinApi

  companion object {
    val instance = CoinApiProvider()
  }
}
