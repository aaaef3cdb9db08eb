/*
 * Shows one PDF page as a list item. The page comes from the shared image memory cache when
 * present; otherwise it is rendered while the item stays composed. The cache key is built from the
 * file name and list index. PdfPageRenderJob receives that key together with the shared coroutine
 * scope, the renderer mutex, and the selection state. The bitmap state is handed to the job, and
 * once it holds an image the item switches to the cached display.
 */
package app.ui.components2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import coil3.SingletonImageLoader
import coil3.memory.MemoryCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import java.io.File

class PdfPageItem(
    private val file: File,
    private val context: Context,
    private val pageIndex: Int,
    private val size: Int,
    private val settings: CoroutineScope,
    private val source: Mutex,
    private val selectedPage: MutableState<Int?>,
    private val onSelect: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // one cache entry per file and page
        val memoryKey = MemoryCache.Key("${file.name}-$index")
        // With no memory cache, the lookup yields null and the page always goes through the render
        // job.
        val memoryCache = SingletonImageLoader.get(context).memoryCache
        val memoryCacheValue = memoryCache?.get(memoryKey)
        // The remember has no keys, so the cache is consulted for the initial value only on first
        // composition. Later images arrive only through this state.
        val bitmap =
            remember {
                mutableStateOf(memoryCacheValue?.image)
            }
        val image = bitmap.value
        if (image != null) {
            ForwardArrowIcon(image, memoryKey, pageIndex, size)
        } else {
            // not cached yet: render the page while this item is shown
            DisposableEffect(
                file,
                index,
                effect = PdfPageRenderJob(
                    settings,
                    pageIndex,
                    size,
                    source,
                    context,
                    memoryKey,
                    onSelect,
                    selectedPage,
                    index,
                    bitmap,
                ),
            )
        }
    }
}
