package font.async

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the fonts of [owner] in order until the first successful font load is returned.
 */
internal class LoadFontsContinuation(val owner: AsyncFontState) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; loadAll runs in the caller's coroutine and stops when it is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.loadAll()
    }
}
