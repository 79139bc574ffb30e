package com.melnevex.ookbeecomics.android.MVVM.DI

import app.comic.data.ComicRepository2
import app.comic.data.LocalDataSource
import app.comic.data.RemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see ComicRepository2 Using Constructor Injection
 */
internal class ComicRepository2Factory : Function2<Scope, DefinitionParameters, ComicRepository2> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object reused for every ComicRepository2 resolution.
     */
    val instance = ComicRepository2Factory()
  }

  /**
   * The local source resolves before the remote one; the remote one needs MongoRestApi, UserApi
   * and UserSession.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = ComicRepository2(
    localSource = scope.get(LocalDataSource::class, null, null),
    remoteSource = scope.get(RemoteDataSource::class, null, null),
  )

}
