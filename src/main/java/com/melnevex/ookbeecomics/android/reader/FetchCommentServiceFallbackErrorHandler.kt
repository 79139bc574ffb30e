package com.melnevex.ookbeecomics.android.reader

/**
 * Accepts any Throwable and does nothing, so fallback comment fetch errors are dropped.
 */
object FetchCommentServiceFallbackErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
