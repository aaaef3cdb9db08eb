package app.auth

import app.data.coroutines.CoroutineScope

class ChannelResetter(private val client: AuthInterceptor) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Resets the stored count to zero after a response other than 401.
        client.settings.refreshHistory(0)
        return
    }
}
