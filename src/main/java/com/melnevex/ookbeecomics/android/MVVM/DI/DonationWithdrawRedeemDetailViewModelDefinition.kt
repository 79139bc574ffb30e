/*
 * Koin definition that creates DonationWithdrawRedeemDetailViewModel around the unqualified
 * ComicRepository2 looked up in the scope. Koin calls invoke with the scope and the injection
 * parameters; each call yields a new view model, while whether the repository is shared depends on
 * ComicRepository2's own definition.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationWithdrawRedeemDetailViewModel

import app.repository4.ComicRepository2

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DonationWithdrawRedeemDetailViewModelDefinition : Lambda<DonationWithdrawRedeemDetailViewModel>(2),
    Function2<Scope, DefinitionParameters, DonationWithdrawRedeemDetailViewModel> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DonationWithdrawRedeemDetailViewModel {
        // The parameters passed at injection are ignored; only ComicRepository2 from the scope is
        // used, so callers cannot supply their own repository.
        return DonationWithdrawRedeemDetailViewModel(
            scope.get(ComicRepository2::class, null, null)
        )
    }
}
