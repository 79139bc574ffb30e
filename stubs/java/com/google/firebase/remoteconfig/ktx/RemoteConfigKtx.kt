// A stand-in for the Kotlin extensions of com.google.firebase:firebase-config-ktx, which the registry
// (Maven Central) doesn't serve: the app's Remote Config client (the stand-in in the package above),
// one for the running application, and the settings builder.
package com.google.firebase.remoteconfig.ktx

import android.app.Application
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

private var instance: Pair<Application, FirebaseRemoteConfig>? = null

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() {
        // The running application, as Firebase's own start would hand it in.
        val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        // A different application gets a fresh client with no defaults, where Firebase keeps one
        // client for the default FirebaseApp.
        if (instance?.first !== application) instance = application to FirebaseRemoteConfig(application)
        return instance!!.second
    }

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
