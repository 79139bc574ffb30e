package com.melnevex.ookbeecomics.android.reader

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ChallengeViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Passes qualifier and parameters straight to Koin, and either may be null.
 */
class ChallengeViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Scoped to owner, so repeated calls for the same owner share one ChallengeViewModel.
        return owner.getViewModel(ChallengeViewModel::class, qualifier, parameters)
    }
}
