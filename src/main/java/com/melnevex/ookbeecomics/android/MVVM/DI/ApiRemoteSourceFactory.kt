package com.melnevex.ookbeecomics.android.MVVM.DI

import api.AnalyticApi
import api.UserApi
import offline.ApiRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see ApiRemoteSource Using Constructor Injection
 */
internal class ApiRemoteSourceFactory : Function2<Scope, DefinitionParameters, ApiRemoteSource> {

  // Singleton instance
  companion object {
    /**
     * Single stateless factory object shared by every caller of this definition.
     */
    val instance = ApiRemoteSourceFactory()
  }

  /**
   * Both APIs resolve from the same scope without qualifier; if either lacks a definition,
   * construction throws before ApiRemoteSource exists.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = ApiRemoteSource(
    userApi = scope.get(UserApi::class, null, null),
    analyticApi = scope.get(AnalyticApi::class, null, null),
  )

}
