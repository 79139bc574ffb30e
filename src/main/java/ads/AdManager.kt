/*
 * Wraps the Pokkt calls behind one eagerly built instance that Java reaches through getInstance.
 * It keeps a list of AdListener objects that screens add and remove, and addListener returns the
 * manager so calls can chain.
 */
package ads

import android.app.Activity
import com.app.pokktsdk.AdConfig
import com.app.pokktsdk.PokktManager

/**
 * The app's rewarded videos of the in-tree Pokkt SDK: [load] caches the video of the "pokkt"
 * screen and [openPokkt] shows a screen's video. Both go through PokktManager, which does nothing
 * but tell its delegate while the SDK has not been initialised. One instance for the whole app.
 */
class AdManager private constructor() {

    private val listeners = mutableListOf<AdListener>()

    fun addListener(listener: AdListener): AdManager {
        listeners.add(listener)
        return this
    }

    fun removeListener(listener: AdListener) {
        listeners.remove(listener)
    }

    fun load(activity: Activity) {
        // This always caches the "pokkt" screen, whatever screen a later openPokkt names.
        PokktManager.cacheAd(activity, AdConfig(SCREEN_NAME, true))
    }

    fun openPokkt(activity: Activity, screenName: String) {
        PokktManager.showAd(activity, AdConfig(screenName, true))
    }

    companion object {
        private const val SCREEN_NAME = "pokkt"
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
