package com.jalrezo.masterapp.firebase

import analytics.PreferenceKeys
import analytics.SettingsRepository
import androidx.annotation.Keep
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The Firebase project the app signs in with; the debug screen switches it and the choice is
 * stored under PreferenceKeys.firebaseEnvironment (production when none is stored).
 */
@Keep
enum class FirebaseEnvironment(val firebaseWebClientId: String) {
    development("development.apps.example"),
    staging("staging.apps.example"),
    production("production.apps.example");

    /** The options of this environment's Firebase project, which the debug screen's switch starts Firebase with. */
    val firebaseOptions: FirebaseOptions get() = FirebaseOptions.Builder().setProjectId(name).build()

    val firebaseAuth: FirebaseAuth get() = FirebaseAuth.getInstance()
    val firebaseStorage: FirebaseStorage get() = FirebaseStorage.getInstance()

    companion object {
        /** The stored environment; reads the settings store once, blocking the caller. */
        @JvmStatic
        fun forSettings(settings: SettingsRepository): FirebaseEnvironment = runBlocking {
            settings.dataStore.data.first()[PreferenceKeys.firebaseEnvironment]?.let { valueOf(it) } ?: production
        }
    }
}
