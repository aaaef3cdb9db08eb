/*
 * Holds per-app minimum app version strings from the min_android_versions map. Keys match by
 * property name, and absent keys stay null.
 */
package com.jalrezo.masterapp.firebase.models

import androidx.annotation.Keep

@Keep
data class MinAndroidVersions(
    val brewmeister: String? = null,
    val distillerymeister: String? = null,
    val masterapp: String? = null,
    val smartref: String? = null,
    val winemeister: String? = null,
    val reefmeister: String? = null,
    val petcaremeister: String? = null,
    val coffeemeister: String? = null
)
