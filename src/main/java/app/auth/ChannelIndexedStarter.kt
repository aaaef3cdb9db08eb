/*
 * Passes maxFailedAuth + 1 to settings.refreshHistory; AuthInterceptor launches it before each
 * refresh attempt, with the count it read.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope

class ChannelIndexedStarter(
    private val client: AuthInterceptor,
    private val maxFailedAuth: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        client.settings.refreshHistory(maxFailedAuth + 1)
        return
    }
}
