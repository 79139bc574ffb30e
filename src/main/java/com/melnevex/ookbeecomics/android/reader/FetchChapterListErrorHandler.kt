package com.melnevex.ookbeecomics.android.reader

/**
 * Accepts any Throwable and does nothing, so chapter list fetch errors are dropped.
 */
object FetchChapterListErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
