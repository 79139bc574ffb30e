/*
 * Koin definition that assembles DonationInfoViewModel from four scope lookups: the comic summary
 * repository, then the comic-type, comic-group and donor paging factories. The injection
 * parameters are never read, so every instance is built from container contents alone, and a
 * missing registration for any of the four types makes the whole resolution throw.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationInfoViewModel

import app.repository4.ComicSummaryRepository

import app.comic.paging.ComicGroupPageSourceFactory
import app.comic.paging.ComicTypePageSourceFactory
import app.comic.paging.DonorPageSourceFactory

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Declaring Lambda with arity 2 next to Function2 lets Koin invoke this one object as the
 * definition each time the view model is requested.
 */
internal object DonationInfoViewModelDefinition : Lambda<DonationInfoViewModel>(2),
    Function2<Scope, DefinitionParameters, DonationInfoViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): DonationInfoViewModel {
        // Arguments are resolved in this order and must match the constructor's parameter order;
        // each lookup uses no qualifier and no parameters, so one unnamed definition per type must
        // exist.
        return DonationInfoViewModel(
            scope.get(ComicSummaryRepository::class, null, null),
            scope.get(ComicTypePageSourceFactory::class, null, null),
            scope.get(ComicGroupPageSourceFactory::class, null, null),
            scope.get(DonorPageSourceFactory::class, null, null)
        )
    }
}
