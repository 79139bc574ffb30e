// A stand-in for the Remote Config client of com.google.firebase:firebase-config, which the registry
// (Maven Central) doesn't serve; Remote Config is a Google service that can't be reached here. It
// answers the in-app defaults that the app sets from an XML resource, and over them the values a fetch
// activates from the server's published ones, which stay empty unless a test's own call publishes some.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig internal constructor(private val context: Context) {

    private val defaults = HashMap<String, String>()

    /**
     * The settings are dropped here, so no minimum fetch interval ever throttles fetchAndActivate,
     * unlike Firebase.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Reads a defaultsMap resource: entry elements, each with a key and a value. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = context.resources.getXml(resourceId)
        var tag = ""
        var key = ""
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") defaults[key] = parser.text
                XmlResourceParser.END_TAG -> {
                    if (parser.name == "entry" && !defaults.containsKey(key)) defaults[key] = ""
                    tag = ""
                }
            }
        }
        return Tasks.forResult(null)
    }

    private val activated = HashMap<String, String>()

    /** Activates the published values; true when there were any. */
    fun fetchAndActivate(): Task<Boolean> {
        activated.putAll(published)
        // True whenever anything is published, even values already activated, where Firebase
        // answers false once the fetched values were already active.
        return Tasks.forResult(published.isNotEmpty())
    }

    fun getString(key: String): String = activated[key] ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getDouble(key: String): Double = getString(key).toDoubleOrNull() ?: 0.0

    companion object {
        /** The values published on the Remote Config server. */
        val published = HashMap<String, String>()
    }
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
