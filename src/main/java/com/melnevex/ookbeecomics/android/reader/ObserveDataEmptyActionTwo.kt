package com.melnevex.ookbeecomics.android.reader

/**
 * A second no-op callback for empty observed data.
 */
object ObserveDataEmptyActionTwo : () -> Unit {
    override fun invoke() {

    }
}
