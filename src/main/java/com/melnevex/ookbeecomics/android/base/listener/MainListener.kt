/*
 * One shared holder whose listener field is written and read directly, or through getListener, by
 * anyone who reaches the instance.
 */
package com.melnevex.ookbeecomics.android.base.listener

import listener.MainListener2

/**
 * Holds the main screen while it lives, so that other screens, links and the token handling can
 * reach its callbacks; null when no main screen is open.
 */
class MainListener private constructor() {

    @JvmField
    var listener: MainListener2? = null

    fun getListener(): MainListener2? = listener

    companion object {
        /**
         * Created eagerly when the companion loads, so every accessor below returns this same
         * object.
         */
        @JvmField
        val instance = MainListener()

        @JvmStatic
        fun getInstance(): MainListener = instance

        /**
         * Returns the same eagerly built instance as getInstance; nothing is created lazily here.
         */
        @JvmStatic
        fun getInstanceLazy(): MainListener = instance
    }
}
