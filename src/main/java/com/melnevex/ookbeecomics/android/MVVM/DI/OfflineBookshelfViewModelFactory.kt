package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Bookshelf.OfflineBookshelfViewModel
import comic.data.DownloadRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see OfflineBookshelfViewModel Using Constructor Injection
 */
internal class OfflineBookshelfViewModelFactory : Function2<Scope, DefinitionParameters, OfflineBookshelfViewModel> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object reused for every resolution of this view model.
     */
    val instance = OfflineBookshelfViewModelFactory()
  }

  /**
   * Resolves DownloadRepository, which pulls DownloadLocalSource; nothing here depends on network
   * APIs.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = OfflineBookshelfViewModel(
    repository = scope.get(DownloadRepository::class, null, null),
  )

}
