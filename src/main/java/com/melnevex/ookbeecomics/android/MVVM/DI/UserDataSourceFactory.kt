package com.melnevex.ookbeecomics.android.MVVM.DI

import api.UserApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import storage.UserDataSource

/**
 * @see UserDataSource Using Constructor Injection
 */
internal class UserDataSourceFactory : Function2<Scope, DefinitionParameters, UserDataSource> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object reused for each UserDataSource resolution.
     */
    val instance = UserDataSourceFactory()
  }

  /**
   * Needs UserApi from the scope; without that definition, resolution throws here.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = UserDataSource(
    userApi = scope.get(UserApi::class, null, null),
  )

}
