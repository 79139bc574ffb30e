package app.compat

import kotlin.random.Random
import platform.RandomProvider
import random.PlatformRandom

private object SdkVersion {
    /**
     * Read by reflection so that this also runs where android.os.Build is absent. Any failure or
     * non-positive value becomes null.
     */
    val sdkInt: Int? = try {
        Class.forName("android.os.Build\$VERSION")
            .getField("SDK_INT").get(null) as? Int
    } catch(ex: Throwable) {
        null
    }?.takeIf { it > 0 }
}

open class VersionedRandom : RandomProvider() {

    // An unknown SDK level counts as new enough
    private fun isSdkAtLeast(target: Int) = SdkVersion.sdkInt?.let { target <= it } ?: true

    override fun defaultRandom(): Random =
        if (isSdkAtLeast(34)) PlatformRandom()
        else super.defaultRandom()
}
