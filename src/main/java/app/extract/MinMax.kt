/*
 * Holds a numeric range with an optional display resolution. It renders each end, the range text
 * and the midpoint.
 */
package app.extract

import app.capture.CaptureUtils
import formatting.NumberFormatter

public data class MinMax(
    val minimum: Number,
    val maximum: Number,
    val resolution: Int?
) {
    fun average(): Float {
        // The midpoint is computed in float; for example, a minimum of 2 and a maximum of 5 give
        // 3.5.
        return (minimum.toFloat() + maximum.toFloat()) / 2f
    }

    fun formatMinimum(): String {
        val resolution = this.resolution
        return if (resolution != null) {
            // When NumberFormatter returns null, this falls back to plain toString, which is also
            // used when no resolution is set.
            NumberFormatter.format(minimum, resolution, null, false, 30) ?: minimum.toString()
        } else {
            minimum.toString()
        }
    }

    fun formatMaximum(): String {
        val resolution = this.resolution
        return if (resolution != null) {
            NumberFormatter.format(maximum, resolution, null, false, 30) ?: maximum.toString()
        } else {
            maximum.toString()
        }
    }

    fun formatRange(): String {
        // Passes both formatted ends to CaptureUtils.concatThreeStrings with " - " between them;
        // for example, Int ends 1 and 3 with no resolution give "1", " - ", "3".
        return CaptureUtils.concatThreeStrings(formatMinimum(), " - ", formatMaximum())
    }
}
