/*
 * Passes 0 to settings.refreshHistory; AuthInterceptor launches it when a 401 meets a count of 5
 * or more.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope

class ChannelStarter(private val client: AuthInterceptor) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        client.settings.refreshHistory(0)
        return
    }
}
