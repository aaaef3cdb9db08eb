package com.jalrezo.masterapp.data.network

import androidx.annotation.Keep

/**
 * Each base URL ends in a slash, so relative paths resolve beneath it. The system property
 * [BASE_URL_PROPERTY], when set, replaces them all (a backend on this machine).
 */
@Keep
enum class CloudEnvironment(private val defaultBaseUrl: String) {
    development("https://dev.backend.example/"),
    staging("https://preview.backend.example/"),
    production("https://live.backend.example/");

    val baseUrlString: String get() = System.getProperty(BASE_URL_PROPERTY) ?: defaultBaseUrl

    /** Production, the environment users run, opens the sign-up flow full-screen. */
    val isFullscreen: Boolean get() = this == production

    companion object {
        const val BASE_URL_PROPERTY = "cloud.baseUrl"
    }
}
