/*
 * Passes 0 to settings.refreshHistory; AuthInterceptor launches it after any authorized response
 * other than 401.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope

class ChannelResetter(private val client: AuthInterceptor) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        client.settings.refreshHistory(0)
        return
    }
}
