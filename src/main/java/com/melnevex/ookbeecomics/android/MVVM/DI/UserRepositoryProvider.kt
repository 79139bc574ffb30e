package com.melnevex.ookbeecomics.android.MVVM.DI

import repository.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the repository from one dependency looked up in the scope; definition parameters are
 * never consulted.
 */
internal class UserRepositoryProvider : Function2<Scope, DefinitionParameters, UserRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRepository =
    UserRepository(scope.get())

  companion object {
    val instance = UserRepositoryProvider()
  }
}
