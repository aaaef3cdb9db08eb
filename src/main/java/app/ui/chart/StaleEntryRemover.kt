/*
 * Runs as a suspend step in a coroutine scope, ignoring the scope. Once the source matches the
 * store's state, it marks every selected entry complete and drops all entries except the current
 * key.
 */
package app.ui.chart

import kotlinx.coroutines.CoroutineScope
import navigation.BackStackEntry
import androidx.compose.runtime.State
import state.StateStore

class StaleEntryRemover(
    private val store: StateStore,
    private val entries: MutableMap<Any?, Any?>,
    private val selectedKeysState: State<List<BackStackEntry>>,
    private val deviceSource: EncryptionKeyContinuation
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Nothing to do until the source has reached the store's state
        val current = store.source.current()
        if (current != store.state.value) return
        for (entry in selectedKeysState.value) {
            deviceSource.state.markComplete(entry)
        }
        // Keys are gathered first so entries is not changed while iterated; with keys A, B, C and
        // current B, A and C are removed.
        val filtered = LinkedHashMap<Any?, Any?>()
        for (entry in entries) {
            if (entry.key != (store.state.value as BackStackEntry).key) {
                filtered[entry.key] = entry.value
            }
        }
        for (keyToRemove in filtered.entries) {
            entries.remove(keyToRemove.key)
        }
    }
}
