// Stand-in for Firebase Crashlytics: recorded exceptions are kept in memory and logged.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    val recorded = ArrayList<Throwable>()

    fun recordException(throwable: Throwable) {
        recorded.add(throwable)
        Log.e("Crashlytics", "recorded", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
