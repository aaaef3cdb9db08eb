/*
 * Suspends on timeout.withTimeoutDelay, passing the initial value as a ByteSlicer and
 * PollDefaults.defaultSpec.
 */
package app.poll

import app.data.coroutines.CoroutineScope

class DelayedSaver(
    private val timeout: AwaitUtil,
    private val initial: Long,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        timeout.withTimeoutDelay(
            ByteSlicer(initial),
            PollDefaults.defaultSpec
        )
    }
}
