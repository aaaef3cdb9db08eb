/*
 * Emoji value and two text lines describing a measured result.
 */
package app.tools.result

data class MeasureResultFeedback(
    val emojiValue: Int,
    val resultText: String,
    val resultSubText: String,
)
