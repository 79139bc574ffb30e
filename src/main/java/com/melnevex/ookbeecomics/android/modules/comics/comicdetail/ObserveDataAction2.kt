package com.melnevex.ookbeecomics.android.modules.comics.comicdetail

/**
 * Does nothing when invoked.
 */
object ObserveDataAction2 : () -> Unit {
    override fun invoke() {

    }
}
