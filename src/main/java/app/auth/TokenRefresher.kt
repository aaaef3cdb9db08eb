package app.auth

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class TokenRefresher(
    private val client: AuthInterceptor,
    private val originalResponse: Response,
    private val requestBuilder: Request.Builder,
    private val request: Request,
    private val chain: Interceptor.Chain,
) {

    /**
     * A null refresh result, a missing token or any exception of the refresh returns the original
     * 401 response unchanged. A network error of the retried request is thrown on, as OkHttp
     * reports it, because the 401 response is closed by then.
     */
    suspend operator fun invoke(scope: CoroutineScope): Response {
        try {
            val refreshResult = client.provider.get().refresh()
            if (refreshResult == null) {
                return originalResponse
            }

            val newToken = client.provider.get().token() ?: return originalResponse
            Log.d(scope.javaClass.simpleName, "refreshed token, retry request with new token")
            // Replaces the builder's headers with the original request's headers plus the new
            // token. The old Authorization value is dropped, not duplicated.
            requestBuilder.headers(
                request.headers.newBuilder()
                    .add("Authorization", "Bearer $newToken")
                    .build()
            )
            // The refused response is closed first; OkHttp sends no new request while it is open.
            originalResponse.close()
            return chain.proceed(requestBuilder.build())
        } catch (e: Exception) {
            Log.e(scope.javaClass.simpleName, "error refreshing token", e)
            if (e is IOException) throw e
        }
        return originalResponse
    }
}
