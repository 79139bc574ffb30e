package com.melnevex.ookbeecomics.android.reader

/**
 * Returns the simple name of ReaderComicsActivity, so the tag follows any rename of that class.
 */
object ReaderTagName : () -> String {
    override fun invoke(): String {
        return ReaderComicsActivity::class.java.simpleName
    }
}
