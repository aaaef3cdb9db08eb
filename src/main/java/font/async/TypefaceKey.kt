/*
 * Value-compared key pairing a font with an optional loader key.
 */
package font.async

internal data class TypefaceKey(
    val font: FontItem,
    val loaderKey: Any? = null
) {
    override fun toString(): String = "Key(font=$font, loaderKey=$loaderKey)"
}
