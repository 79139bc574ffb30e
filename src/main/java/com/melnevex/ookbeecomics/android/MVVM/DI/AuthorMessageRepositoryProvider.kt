package com.melnevex.ookbeecomics.android.MVVM.DI

import repository.AuthorMessageRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves the single constructor dependency from the scope; a missing registration makes Koin
 * throw when this definition runs.
 */
internal class AuthorMessageRepositoryProvider : Function2<Scope, DefinitionParameters, AuthorMessageRepository> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): AuthorMessageRepository =
    AuthorMessageRepository(scope.get())

  companion object {
    val instance = AuthorMessageRepositoryProvider()
  }
}
