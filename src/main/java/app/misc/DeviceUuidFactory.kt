/*
 * All the work happens in the constructor, and a stored string always wins, so the id is worked
 * out at most once per preferences file. An id made from ANDROID_ID is name-based, so the same
 * ANDROID_ID always gives the same UUID. A random id exists only in the stored file.
 */
package app.misc

import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * A device id that stays the same across launches: made once from ANDROID_ID (or at random when
 * that is missing or the known shared value) and kept in its own preferences file.
 */
class DeviceUuidFactory(context: Context) {
    private val uuid: UUID

    init {
        val prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        val stored = prefs.getString(PREFS_DEVICE_ID, null)
        uuid = if (stored != null) {
            UUID.fromString(stored)
        } else {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val made = if (androidId.isNullOrEmpty() || androidId == SHARED_ANDROID_ID) {
                UUID.randomUUID()
            } else {
                UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8))
            }
            // apply writes in the background, and this instance already holds the value, so
            // nothing waits for the write.
            prefs.edit().putString(PREFS_DEVICE_ID, made.toString()).apply()
            made
        }
    }

    fun getDeviceUuid(): UUID = uuid

    private companion object {
        const val PREFS_FILE = "device_id.xml"
        const val PREFS_DEVICE_ID = "device_id"
        const val SHARED_ANDROID_ID = "9774d56d682e549c"
    }
}
