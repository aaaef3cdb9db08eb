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

/**
 * Runs block after delayMs in this scope, like a post to a handler that the scope cancels.
 */
fun CoroutineScope.postDelayed(delayMs: Long, block: () -> Unit): Job =
    DelayedRunner.runDelayed(this, delayMs, block)
