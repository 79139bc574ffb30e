package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AccountProfileViewModel
import app.repository.ExploreRepository
import app.paging2.UserPagingSourceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for AccountProfileViewModel; it takes the profile factory plus an
 * ExploreRepository resolved separately from the one inside that factory.
 */
internal class AccountProfileViewModelDefinition : (Scope, DefinitionParameters) -> AccountProfileViewModel {
    companion object {
        val instance =
            AccountProfileViewModelDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AccountProfileViewModel {
        // The profile factory goes first and the repository second, matching the constructor
        // order.
        val param0 = scope.get<UserPagingSourceFactory>(UserPagingSourceFactory::class, null, null)
        val param1 = scope.get<ExploreRepository>(ExploreRepository::class, null, null)
        return AccountProfileViewModel(param0, param1)
    }
}
