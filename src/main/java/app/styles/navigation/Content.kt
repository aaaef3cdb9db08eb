/*
 * Pairs a value of type T with its unit label for serialization.
 */
package app.styles.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class Content<T>(val unit: String, val value: T)
