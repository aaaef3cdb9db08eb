/*
 * Displays content in two viewers: an image fetched through the shared Coil image loader, and a
 * PDF. The reference-based PdfViewer collects the loader's cache state and asks it once to load
 * the reference. When a file appears, it swaps in the file-based PdfViewer. That viewer opens a
 * PdfRenderer through PdfFileLoadEffect and hands the renderer state, scope and Mutex to
 * PdfPagesBox.
 */
package app.ui.components2

import android.graphics.pdf.PdfRenderer
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.SingletonImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import com.jalrezo.masterapp.R
import kotlinx.coroutines.sync.Mutex
import java.io.File

@Composable
fun CoilImage(image: coil3.l_2, memoryCacheKey: MemoryCache.Key, imgWidth: Int, imgHeight: Int) {
    val context = LocalContext.current
    // The size bounds the decoded bitmap, and the key with its extras makes Coil store and find
    // the result under exactly the given MemoryCache.Key.
    val request = ImageRequest.Builder(context)
        .size(imgWidth, imgHeight)
        .memoryCacheKey(memoryCacheKey.key)
        .memoryCacheKeyExtras(memoryCacheKey.extras)
        .data(image)
        .build()
    Image(
        painter = rememberAsyncImagePainter(
            model = request,
            imageLoader = SingletonImageLoader.get(LocalContext.current),
            contentScale = ContentScale.Fit
        ),
        contentDescription = memoryCacheKey.key,
        modifier = Modifier
            .background(Color.White)
            .border(width = 0.1.dp, color = colorResource(R.color.backgroundDivider), shape = RectangleShape)
            .fillMaxSize(),
        contentScale = ContentScale.Fit
    )
}

@Composable
fun PdfViewer(modifier: Modifier, file: File, onRenderingFailed: (Exception) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // One Mutex per viewer, shared by PdfPagesBox and the load effect, which closes the renderer
    // only while holding it.
    val cache = remember { Mutex() }
    // Keyed on file: a new file disposes the previous producer, which closes its renderer. The
    // value is null until opening completes.
    val state = produceState<PdfRenderer?>(initialValue = null, file) {
        PdfFileLoadEffect(scope, file, cache).load(this)
    }
    BoxWithConstraints(
        modifier = modifier
            .then(Modifier.fillMaxSize())
            .background(colorResource(R.color.backgroundScreen))
    ) {
        PdfPagesBox(file, context, scope, cache, state, onRenderingFailed)
    }
}

@Composable
fun PdfViewer(modifier: Modifier = Modifier, viewModel: PdfLoader = hiltViewModel(), reference: String) {
    val cacheState = viewModel.cacheState.collectAsState().value
    val pdfFile = cacheState.file
    // Keyed on Unit, so loadPdf runs once when this viewer enters composition.
    LaunchedEffect(Unit) {
        PdfUrlLoadEffect(viewModel, reference)()
    }
    // The target is a Boolean, so the transition animates only when the file appears or
    // disappears. pdfFile is checked again inside so it can be smart-cast.
    AnimatedContent(
        targetState = pdfFile != null,
        label = "PdfUrlViewer content change animation"
    ) { loaded ->
        if (loaded && pdfFile != null) {
            PdfViewer(modifier = modifier, file = pdfFile, onRenderingFailed = { viewModel.assign() })
        }
    }
}
