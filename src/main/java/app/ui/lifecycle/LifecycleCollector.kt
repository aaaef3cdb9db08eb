/*
 * Feeds each value of a ProducerFlow into a Compose produce-state scope, but only while the
 * lifecycle is at least in the given state.
 */
package app.ui.lifecycle

import concurrency.CoroutineLauncher
import flow.ProducerFlow

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

suspend fun <T> ProducerFlow<T>.StateCollector(
    producerScope: ProduceStateScope<T>,
    lifecycleOwner: Lifecycle,
    minActiveState: Lifecycle.State,
    context: CoroutineContext
) {
    // repeatOnLifecycle starts the block on reaching minActiveState and cancels it on dropping
    // below that state. Collection therefore restarts from scratch on each return.
    lifecycleOwner.repeatOnLifecycle(minActiveState) {
        if (context == EmptyCoroutineContext) {
            this@StateCollector.collect { producerScope.value = it }
        } else {
            // A non-empty context is handed to CoroutineLauncher.runInContext instead of
            // collecting directly in the repeat coroutine.
            CoroutineLauncher.runInContext(context) {
                this@StateCollector.collect { producerScope.value = it }
            }
        }
    }
}
