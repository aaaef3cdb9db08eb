/*
 * Logs a named event with optional parameters to Firebase Analytics, using MainActivity.instance
 * as context, which must be set first.
 */
package com.jalrezo.homebrew.models.firebase

import android.os.Bundle

import com.jalrezo.homebrew.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics

object Analytics {

    fun logEvent(name: String, params: Bundle?){
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.instance)
        firebaseAnalytics.logEvent(name, params)
    }
}
