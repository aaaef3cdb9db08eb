/*
 * On each text layout, stores the line count in lastLineAlp and puts the first line's ascent,
 * bottom and baseline, plus the layout width, in slot 1 of the four stores.
 */
package app.ui.components2

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.TextLayoutResult

class LineMetricsUpdater(
    val lastLineAlp: MutableIntState,
    val ascents: ResultStore,
    val decents: ResultStore,
    val baselines: ResultStore,
    val widths: ResultStore
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        val lastLineLoc: Int =
            result.multiParagraph.lineCount

        lastLineAlp.intValue = lastLineLoc

        val baseline: Float =
            result.multiParagraph.getLineBaseline(0)
        // Ascent is estimated as the baseline minus the font size in pixels: a baseline of 40 with
        // 16sp at density 2 gives 40 - 32 = 8.
        val ascent: Float = baseline - with(result.layoutInput.density) {
            result.layoutInput.style.fontSize.toPx()
        }
        ascents.put(1, ascent)
        decents.put(1, result.multiParagraph.getLineBottom(0))
        baselines.put(1, result.multiParagraph.getLineBaseline(0))
        widths.put(1, result.size.width.toFloat())
    }
}
