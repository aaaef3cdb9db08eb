/*
 * Describes a range as minimum and maximum Content entries of the same type T.
 */
package app.styles.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class MinMax<T>(
    val minimum: Content<T>,
    val maximum: Content<T>
)
