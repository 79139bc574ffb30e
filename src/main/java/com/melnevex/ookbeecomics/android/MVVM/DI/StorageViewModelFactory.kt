package com.melnevex.ookbeecomics.android.MVVM.DI

import callbacks.ComicDeleteListener
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.StorageViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see StorageViewModel Using Constructor Injection
 */
internal class StorageViewModelFactory : Lambda(2), ComicDeleteListener {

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
