package com.melnevex.ookbeecomics.android.MVVM.DI

import bookshelf.OnlineBookshelfViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see OnlineBookshelfViewModel Using Constructor Injection
 */
internal class OnlineBookshelfViewModelFactory : Function2<Scope, DefinitionParameters, OnlineBookshelfViewModel> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object reused for each resolution.
     */
    val instance = OnlineBookshelfViewModelFactory()
  }

  /**
   * Constructed with no arguments, so scope and parameters go unused.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = OnlineBookshelfViewModel(
  )

}
