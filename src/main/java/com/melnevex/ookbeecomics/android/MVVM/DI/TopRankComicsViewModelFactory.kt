package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.TopRankComicsViewModel
import app.comic.data.ComicRepository2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see TopRankComicsViewModel Using Constructor Injection
 */
internal class TopRankComicsViewModelFactory : Function2<Scope, DefinitionParameters, TopRankComicsViewModel> {

  // Singleton instance
  companion object {
    /**
     * Shared stateless factory object reused for every resolution of this view model.
     */
    val instance = TopRankComicsViewModelFactory()
  }

  /**
   * ComicRepository2 pulls both comic data sources and their API and session dependencies.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = TopRankComicsViewModel(
    repo = scope.get(ComicRepository2::class, null, null),
  )

}
