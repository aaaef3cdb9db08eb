/*
 * Wraps a coroutine context as a scope usable with AutoCloseable; close hands that context and
 * null to G_2.i.
 */
package lifecycle.support

import Mb.G_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class CloseableCoroutineScope(context: CoroutineContext) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        G_2.i(coroutineContext, null)
    }
}
