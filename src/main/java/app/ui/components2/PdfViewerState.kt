/*
 * Holds the PDF file to show, which is null until a download succeeds.
 */
package app.ui.components2

import java.io.File

data class PdfViewerState(
    val file: File?,
)
