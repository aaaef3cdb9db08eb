// Stand-in for Firebase Analytics (com.google.firebase.analytics) as the app calls it: logged
// events and user properties are kept in memory (newest last) and written to the Android log
// instead of being sent.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase

class FirebaseAnalytics private constructor() {
    val events = ArrayList<Pair<String, Bundle?>>()
    val userProperties = HashMap<String, String?>()

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
        Log.d("Analytics", name)
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}

/** The app's one analytics instance, as the ktx extension `Firebase.analytics` gives it. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
