/*
 * Opens a PDF file into a produceState value and ties the renderer's lifetime to that producer.
 * load never returns; it suspends in awaitDispose until the producer is cancelled.
 */
package app.ui.components2

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File

internal class PdfFileLoadEffect(
    private val scope: CoroutineScope,
    private val pdfFile: File,
    private val cache: Mutex
) {
    suspend fun load(stateToUpdate: ProduceStateScope<PdfRenderer?>): Nothing {
        val openJob = scope.launch(Dispatchers.IO) {
            stateToUpdate.value = PdfRenderer(
                ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
            )
        }
        stateToUpdate.awaitDispose {
            scope.launch {
                // Waiting for openJob first means a renderer that is still opening gets closed
                // too. The Mutex keeps the close from overlapping other work holding it.
                openJob.join()
                cache.withLock { stateToUpdate.value?.close() }
            }
        }
    }
}
