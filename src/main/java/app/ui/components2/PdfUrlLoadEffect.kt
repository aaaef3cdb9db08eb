/*
 * Invoking it asks the given PdfLoader to load the PDF at url.
 */
package app.ui.components2

internal class PdfUrlLoadEffect(
    private val viewModel: PdfLoader,
    private val url: String
) {
    suspend operator fun invoke() {
        viewModel.loadPdf(url)
    }
}
