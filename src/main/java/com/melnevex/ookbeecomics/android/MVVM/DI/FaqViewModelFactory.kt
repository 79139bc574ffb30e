package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.Repositories.FAQ.FaqRepo
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FaqViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see FaqViewModel Using Constructor Injection
 */
internal class FaqViewModelFactory : Function2<Scope, DefinitionParameters, FaqViewModel> {

  // Singleton instance
  companion object {
    /**
     * One shared factory object; it holds no state, so reuse across resolutions is harmless and
     * each invoke still builds a new view model.
     */
    val instance = FaqViewModelFactory()
  }

  /**
   * Both arguments are ignored; the repository comes from the scope, so a missing FaqRepo
   * definition fails here at resolution time.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = FaqViewModel(
    repo = scope.get(FaqRepo::class, null, null),
  )

}
