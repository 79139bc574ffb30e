package com.melnevex.ookbeecomics.android.MVVM.DI

import app.filter.WithdrawSummaryViewModel

import app.comic.paging.UserComicPageSourceFactory

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WithdrawSummaryViewModelDefinition : Lambda<WithdrawSummaryViewModel>(2),
    Function2<Scope, DefinitionParameters, WithdrawSummaryViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): WithdrawSummaryViewModel {
        // Pulls the factory rather than the page source, so the view model depends on the chain
        // ComicRepository2, UserComicPageSource, factory.
        return WithdrawSummaryViewModel(
            scope.get(UserComicPageSourceFactory::class, null, null)
        )
    }
}
