package com.melnevex.ookbeecomics.android.MVVM.DI

import api.UserApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the UserApi object itself, so every resolution yields the same
 * singleton and both arguments are ignored.
 */
internal class UserApiProvider : Function2<Scope, DefinitionParameters, UserApi> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): UserApi = UserApi

  companion object {
    val instance = UserApiProvider()
  }
}
