package com.melnevex.ookbeecomics.android.models.old.version.model

/**
 * Holds the string keys for content types, shared by subclasses through the companion.
 */
open class TypeModel {
    companion object {
        val TYPE_ALL = "all"
        val TYPE_ILLUSTRATION = "illustration"
        val TYPE_COMIC = "comic"
        val TYPE_BLOG = "blog"
        val TYPE_USER = "user"
        val TYPE_CHAPTER = "chapter"
    }

}
