package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Download.DownloaderViewModel
import downloader.DownloadManager
import offline.OfflineComicRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see DownloaderViewModel Using Constructor Injection
 */
internal class DownloaderViewModelFactory : Function2<Scope, DefinitionParameters, DownloaderViewModel> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object reused for every DownloaderViewModel resolution.
     */
    val instance = DownloaderViewModelFactory()
  }

  /**
   * The repository is resolved directly and again through DownloadManager's chain; whether both
   * share one instance depends on how OfflineComicRepository is registered.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = DownloaderViewModel(
    repository = scope.get(OfflineComicRepository::class, null, null),
    downloadManager = scope.get(DownloadManager::class, null, null),
  )

}
