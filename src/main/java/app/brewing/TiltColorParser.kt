/*
 * Maps a free-text Tilt colour label to a TiltColor, returning null for null input or an
 * unrecognised colour.
 */
package app.brewing

import com.jalrezo.masterapp.enums.TiltColor

object TiltColorParser {
    fun parseTiltColor(tiltColor: String?): TiltColor? {
        if(tiltColor == null ) {
            return null
        }

        // Only the text before the first colon counts, and matching is by prefix, so "Red:abc" and
        // "redx" both give red. An empty or colon-first string matches nothing and gives null. No
        // prefix begins another, so the order of the checks does not change the result.
        val color = tiltColor.substringBefore(":").lowercase()
        return when {
            color.startsWith("red") -> {
                TiltColor.red
            }

            color.startsWith("green") -> {
                TiltColor.green
            }

            color.startsWith("black") -> {
                TiltColor.black
            }

            color.startsWith("purple") -> {
                TiltColor.purple
            }

            color.startsWith("orange") -> {
                TiltColor.orange
            }

            color.startsWith("blue") -> {
                TiltColor.blue
            }

            color.startsWith("yellow") -> {
                TiltColor.yellow
            }

            color.startsWith("pink") -> {
                TiltColor.pink
            }

            else -> {
                null
            }
        }
    }
}
