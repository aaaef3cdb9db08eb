/*
 * Downloads a PDF from a URL into a temporary file and exposes it through pdfViewState. loadPdf
 * builds a file-name prefix from the URL path and fetches the URL through the OkHttp3Downloader on
 * the IO dispatcher. It copies a successful body into the file and then publishes that file. After
 * a failed response or an IOException, the state keeps its previous file.
 */
package app.ui.components2

import app.feed.LogRepository
import app.mvi.BaseViewModel
import com.squareup.picasso.OkHttp3Downloader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response

class PdfLoader(
    private val logRepository: LogRepository,
    private val httpHolder: OkHttp3Downloader
) : BaseViewModel() {

    private val _pdfViewState = MutableStateFlow(PdfViewerState(file = null))
    val pdfViewState = _pdfViewState.asStateFlow()

    suspend fun loadPdf(url: String) {
        // This parsing runs before the try, so a malformed URL is thrown to the caller rather than
        // logged.
        val urlObject = URL(url).toURI()
        // Slashes become underscores and a base-36 hash of the result is appended, so
        // "/docs/a.pdf" yields "_docs_a.pdf-" followed by the hash digits.
        val urlHashString = urlObject.path.replace(
            "/", "_"
        ).let { string ->
            string + "-${string.hashCode().toString(36)}"
        }
        var pdfFile: File? = null
        try {
            withContext(Dispatchers.IO) {
                //create the request
                val request =
                    Request.Builder().url(url).build()
                //send the request
                val response: Response = httpHolder.load(request)
                // use closes the response whether or not it succeeded.
                response.use { _ ->
                    if (response.isSuccessful) {
                        response.body?.byteStream()?.let {
                            pdfFile = File.createTempFile(urlHashString, ".pdf")
                            FileOutputStream(pdfFile!!).use { outputStream ->
                                it.copyTo(outputStream)
                            }
                            it.close()
                            //publish the downloaded file so the UI shows it
                            _pdfViewState.update { state -> state.copy(file = pdfFile) }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught; other exceptions reach the caller.
            logRepository.log(e)
        }
    }
}
