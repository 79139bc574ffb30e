package com.melnevex.ookbeecomics.android.reader

/**
 * Accepts any Throwable and does nothing, so errors from unlocking by ads are dropped.
 */
object UnlockByAdsErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
