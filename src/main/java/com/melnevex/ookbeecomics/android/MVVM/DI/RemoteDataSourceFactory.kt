package com.melnevex.ookbeecomics.android.MVVM.DI

import api.MongoRestApi
import api.UserApi
import app.comic.data.RemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.misc.UserSession

/**
 * @see RemoteDataSource Using Constructor Injection
 */
internal class RemoteDataSourceFactory : Function2<Scope, DefinitionParameters, RemoteDataSource> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object reused for every RemoteDataSource resolution.
     */
    val instance = RemoteDataSourceFactory()
  }

  /**
   * Three unqualified lookups in order: MongoRestApi, UserApi, then UserSession; the first missing
   * definition throws and stops construction.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = RemoteDataSource(
    mongoRestApi = scope.get(MongoRestApi::class, null, null),
    userApi = scope.get(UserApi::class, null, null),
    config = scope.get(UserSession::class, null, null),
  )

}
