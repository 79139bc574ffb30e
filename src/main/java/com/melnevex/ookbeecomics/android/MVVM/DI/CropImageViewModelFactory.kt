package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CropImageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @see CropImageViewModel Using Constructor Injection
 */
internal class CropImageViewModelFactory : Function2<Scope, DefinitionParameters, CropImageViewModel> {

  // Singleton instance
  companion object {
    /**
     * Stateless shared factory object, reused for every resolution of this definition.
     */
    val instance = CropImageViewModelFactory()
  }

  /**
   * Scope and parameters go unused; the view model takes no constructor arguments, so nothing can
   * fail resolving here.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters) = CropImageViewModel(
  )

}
