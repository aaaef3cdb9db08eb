/*
 * Lays out every page of an open PDF as a vertical list sized to the available width. Each page is
 * rendered at the box's full pixel width and a height derived from it, and the page count comes
 * from the shared renderer state. The file, context, coroutine scope, renderer mutex, and
 * selection callback are passed unchanged to the page-list content, which does the per-page work.
 */
package app.ui.components2

import android.content.Context
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import java.io.File
import kotlin.math.sqrt

class PdfPagesBox(
    private val file: File,
    private val context: Context,
    private val settings: CoroutineScope,
    private val source: Mutex,
    private val renderer: MutableState<PdfRenderer?>,
    private val onPageSelected: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(
        boxWithConstraintsScope: BoxWithConstraintsScope,
    ) {
        // Converts the box's maximum width from dp to whole pixels using the current screen
        // density.
        val toPx = LocalDensity.current
        val layoutPx =
            with(toPx) { boxWithConstraintsScope.maxWidth.toPx() }.toInt()
        // page height for a width-to-height ratio of 1:sqrt(2)
        val contentPx =
            (layoutPx.toFloat() * sqrt(2.0f)).toInt()
        val value = renderer.value
        // While no renderer is set, the count is 0, so the list has no pages. It fills in once the
        // renderer state is assigned and recomposes.
        val count = value?.pageCount ?: 0
        ProjectDataFinder(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            content = {
                PdfPageListContent(
                    count,
                    file,
                    context,
                    layoutPx,
                    contentPx,
                    settings,
                    source,
                    renderer,
                    onPageSelected,
                )
            },
        )
    }
}
