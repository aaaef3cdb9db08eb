/*
 * Suspends for delay milliseconds, then runs fn; cancellation during the wait skips fn.
 */
package app.util

import kotlinx.coroutines.delay

suspend fun delayedAction(fn: () -> Unit, delay: Long) {
    delay(delay)
    fn()
}
