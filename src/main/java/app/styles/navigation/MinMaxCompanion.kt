/*
 * Pairs a minimum and a maximum Content; serializer(typeSerial0) builds a MinMaxSerializer for
 * that element type.
 */
package app.styles.navigation

import kotlinx.serialization.KSerializer

@kotlinx.serialization.Serializable
class MinMax<T>(
  val minimum: Content<T>,
  val maximum: Content<T>,
) {
    companion object {
        fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<MinMax<T>> = MinMaxSerializer(typeSerial0)
    }
}
