/*
 * Exposes a Compose state whose value starts at the initial value and is replaced by the first
 * font the async path manages to load. loadAll walks the fonts in order and loads each through the
 * store's cache, with loadFont as the loader. It applies synthesis to the first non-null result
 * and stops there. It always ends by clearing loading and passing the final value to onComplete.
 */
package font.async

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.W_2
import androidx.compose.runtime.mutableStateOf
import font.cache.DocumentOverlayStore
import font.strategy.LoadingStrategy
import font.synthesis.TypefaceSynthesis
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield

internal class AsyncFontState(
    /**
     * [FontItem]s to load, in order.
     */
    val fonts: List<FontItem>,
    initialValue: Any?,
    val request: FontRequest,
    val fontLoader: DocumentOverlayStore,
    val onComplete: (DelayedAction) -> Unit,
    val dispatcher: FontLoadContext
) : State<Any?> {
    override val value: Any?
        get() = result.value

    val result: MutableState<Any?> = mutableStateOf(initialValue, W_2.f)
    var loading = true

    /**
     * Load the fonts with the async loading strategy in order until the first successful load.
     */
    suspend fun loadAll() {
        try {
            for (font in fonts) {
                // Only fonts with loading strategy 2 are loaded here
                if (font.loadingStrategy == LoadingStrategy(2)) {
                    // A null from the store moves on to the next font in the list.
                    val loaded = fontLoader.loadCached(font, dispatcher) { loadFont(font) }
                    if (loaded != null) {
                        result.value = TypefaceSynthesis.synthesize(request.synthesis, loaded, font, request.weight, request.style)
                        return
                    }
                    // Suspends between failed attempts, so a cancellation is noticed before the
                    // next font is tried.
                    yield()
                }
            }
        } finally {
            loading = false
            // Runs on success, exhaustion or cancellation alike; isActive is false after a
            // cancellation, so the callback can tell that case apart.
            onComplete.invoke(DelayedAction(result.value, coroutineContext.isActive))
        }
    }

    suspend fun loadFont(font: FontItem): Any? {
        return try {
            // Each font gets at most 15 seconds; a timeout throws a cancellation exception that is
            // caught below.
            withTimeout(
                timeMillis = 15000L
            ) {
                dispatcher.awaitLoad(font)
            }
        } catch (e: CancellationException) {
            // A timeout leaves the caller active and gives null, but a real cancellation of the
            // caller is rethrown.
            if (!coroutineContext.isActive) throw e
            null
        } catch (e: Exception) {
            // Other failures go to the context's exception handler, if one exists, and count as a
            // failed load.
            coroutineContext[CoroutineExceptionHandler]?.handleException(coroutineContext, IllegalStateException("Unable to load font $font", e))
            null
        }
    }
}
