/*
 * Serializable pair of optional app settings and required global settings; app may be null.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import app.data.model2.AppSettings
import app.data.model2.GlobalSettings

@Serializable
@Keep
data class UserPreferences(
    val app: AppSettings?,
    val global: GlobalSettings
)
