package com.melnevex.ookbeecomics.android.reader

/**
 * Accepts any Throwable and does nothing, so comment fetch errors are dropped.
 */
object FetchCommentServiceErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
