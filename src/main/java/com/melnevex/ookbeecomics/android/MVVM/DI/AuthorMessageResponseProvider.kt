package com.melnevex.ookbeecomics.android.MVVM.DI

import repository.AuthorMessageResponse
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the response from two scope lookups resolved by type; definition parameters are ignored
 * and both dependencies must be registered.
 */
internal class AuthorMessageResponseProvider : Function2<Scope, DefinitionParameters, AuthorMessageResponse> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): AuthorMessageResponse =
    AuthorMessageResponse(scope.get(), scope.get())

  companion object {
    val instance = AuthorMessageResponseProvider()
  }
}
