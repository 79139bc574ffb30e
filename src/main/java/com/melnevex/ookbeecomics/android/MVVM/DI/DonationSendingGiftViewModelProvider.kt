package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationSendingGiftViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs only one dependency from the scope; any parameters supplied at injection time are ignored
 * by this definition.
 */
internal class DonationSendingGiftViewModelProvider : Function2<Scope, DefinitionParameters, DonationSendingGiftViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): DonationSendingGiftViewModel =
    DonationSendingGiftViewModel(scope.get())

  companion object {
    val instance = DonationSendingGiftViewModelProvider()
  }
}
