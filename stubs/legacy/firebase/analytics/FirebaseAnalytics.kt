// Stand-in for Firebase Analytics: logged events are kept in memory (newest last) and written to
// the Android log instead of being sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
        Log.d("Analytics", name)
    }

    companion object {
        val events = ArrayList<Pair<String, Bundle?>>()
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
