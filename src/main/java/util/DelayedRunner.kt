package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs a block after a delay inside a coroutine scope, so it is dropped when the scope ends.
 */
object DelayedRunner {

    @JvmStatic
    fun runDelayed(scope: CoroutineScope, delayMs: Long, block: () -> Unit): Job =
        scope.launch {
            delay(delayMs)
            block()
        }
}
