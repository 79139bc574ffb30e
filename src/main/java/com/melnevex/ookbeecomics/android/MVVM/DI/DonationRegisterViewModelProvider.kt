package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationRegisterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Four constructor arguments resolved purely by their declared types, so two arguments of the same
 * type would receive the same definition.
 */
internal class DonationRegisterViewModelProvider : Function2<Scope, DefinitionParameters, DonationRegisterViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): DonationRegisterViewModel =
    DonationRegisterViewModel(scope.get(), scope.get(), scope.get(), scope.get())

  companion object {
    val instance = DonationRegisterViewModelProvider()
  }
}
