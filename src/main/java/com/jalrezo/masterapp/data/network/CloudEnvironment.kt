package com.jalrezo.masterapp.data.network

import androidx.annotation.Keep

/**
 * Each base URL ends in a slash, so relative paths resolve beneath it.
 */
@Keep
enum class CloudEnvironment(val baseUrlString: String) {
    development("https://dev.backend.example/"),
    staging("https://preview.backend.example/"),
    production("https://live.backend.example/")
}
