package app.auth

import app.data.coroutines.CoroutineScope

class ChannelIndexedStarter(
    private val client: AuthInterceptor,
    private val maxFailedAuth: Int,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Stores one more than the count read before this 401. For example, 2 becomes 3.
        client.settings.refreshHistory(maxFailedAuth + 1)
        return
    }
}
