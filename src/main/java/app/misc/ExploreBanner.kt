/*
 * The one shared instance is made when the companion loads. Because the constructor is private,
 * getInstance is the only way to reach it.
 */
package app.misc

/**
 * Whether taps on a locked chapter in the reader's chapter list may start an unlock. Nothing in the
 * app blocks unlocking, so they always may.
 */
class ExploreBanner private constructor() {

    fun isUnlockBlocked(): Boolean = false

    companion object {
        private val instance = ExploreBanner()

        @JvmStatic
        fun getInstance(): ExploreBanner = instance
    }
}
