package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.StorageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see StorageViewModel Using Constructor Injection
 */
internal class StorageViewModelFactory : Function2<Scope, DefinitionParameters, StorageViewModel> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object reused across resolutions.
     */
    val instance = StorageViewModelFactory()
  }

  /**
   * No constructor arguments, so scope and parameters are ignored.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = StorageViewModel(
  )

}
