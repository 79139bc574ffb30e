/*
 * Koin definition that creates DonationWithdrawRedeemHistoryViewModel from the unqualified
 * ComicRepository2 in the scope. Each call returns a fresh view model, and the single lookup
 * throws if no unnamed ComicRepository2 definition is visible from this scope.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationWithdrawRedeemHistoryViewModel

import app.repository4.ComicRepository2

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DonationWithdrawRedeemHistoryViewModelDefinition : Lambda<DonationWithdrawRedeemHistoryViewModel>(2),
    Function2<Scope, DefinitionParameters, DonationWithdrawRedeemHistoryViewModel> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DonationWithdrawRedeemHistoryViewModel {
        // Shares the same ComicRepository2 lookup as the detail view model, so both see whatever
        // instance that definition yields per resolution.
        return DonationWithdrawRedeemHistoryViewModel(
            scope.get(ComicRepository2::class, null, null)
        )
    }
}
