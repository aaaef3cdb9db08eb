/*
 * Closes the renderer only while holding the mutex. A null renderer just takes and releases the
 * lock.
 */
package app.ui.components2

import android.graphics.pdf.PdfRenderer
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun Mutex.closeRenderer(pdfRenderer: PdfRenderer?) {
    withLock {
        pdfRenderer?.close()
    }
}
