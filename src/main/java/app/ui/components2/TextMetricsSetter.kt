/*
 * On each text layout, puts the first line's estimated ascent, bottom and baseline, plus the
 * layout width, in slot 0 of the four stores.
 */
package app.ui.components2

import androidx.compose.ui.text.TextLayoutResult

class TextMetricsSetter(
    val ascents: ResultStore,
    val descentFactor: Float,
    val decents: ResultStore,
    val baselines: ResultStore,
    val widths: ResultStore
): (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        val descentPx = with(result.layoutInput.density) {
            result.layoutInput.style.fontSize.toPx()
        }
        val descent: Float =
            result.multiParagraph.getLineBottom(0)
        val baseline: Float =
            result.multiParagraph.getLineBaseline(0)
        // The font size in pixels is scaled by descentFactor: a baseline of 30 with 14px and a
        // factor of 0.5 gives an ascent of 23.
        ascents.put(0, baseline - descentPx * descentFactor)
        decents.put(0, descent)
        baselines.put(0, baseline)
        widths.put(0, result.size.width.toFloat())
    }
}
