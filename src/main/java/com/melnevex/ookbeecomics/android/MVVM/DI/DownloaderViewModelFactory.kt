package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Download.DownloaderViewModel
import download.DownloadChaptersDataSourceFactory
import offline.ComicRepository2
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
   * share one instance depends on how ComicRepository2 is registered.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = DownloaderViewModel(
    repo = scope.get(ComicRepository2::class, null, null),
    factory = scope.get(DownloadChaptersDataSourceFactory::class, null, null),
  )

}
