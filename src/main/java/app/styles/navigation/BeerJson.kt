package app.styles.navigation

import kotlinx.serialization.Serializable

/* This class defines the structure for the style guide. */

@Serializable
internal data class BeerJson(val version: Float, val styles: List<Style>)
