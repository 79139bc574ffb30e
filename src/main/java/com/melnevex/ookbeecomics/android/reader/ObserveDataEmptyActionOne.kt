package com.melnevex.ookbeecomics.android.reader

/**
 * No-op callback that runs when observed data comes back empty.
 */
object ObserveDataEmptyActionOne : () -> Unit {
    override fun invoke() {

    }
}
