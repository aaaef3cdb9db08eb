/*
 * Serializable data holder whose single beerjson property carries a BeerJson value. @Keep guards
 * it against code shrinking.
 */
package com.jalrezo.masterapp.styles

import app.styles.navigation.BeerJson
import kotlinx.serialization.Serializable
import androidx.annotation.Keep

@Serializable
@Keep
internal data class StyleGuide(
    val beerjson: BeerJson
)
