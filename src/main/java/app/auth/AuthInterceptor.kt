/*
 * Adds the user's bearer token to requests and, on a 401, tries one token refresh and retry,
 * limited by the failedAuthorizations count in settings. Every response to an authorized request
 * leads to a new count being passed to settings.refreshHistory in a background IO coroutine.
 * Reading the count and the refresh itself block the calling thread.
 */
package app.auth

import android.util.Log
import app.feed.LogRepository
import analytics.SettingsRepository
import app.data.repository.UserProvider
import analytics.AnalyticsLogger
import com.jalrezo.masterapp.enums.LogLevel
import dagger.Lazy
import okhttp3.Interceptor
import okhttp3.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AuthInterceptor(
    val provider: Lazy<UserProvider>,
    analyticsLogger: AnalyticsLogger,
    val logger: LogRepository,
    val settings: SettingsRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Only whether a token exists is logged, never the token itself
        Log.d(AuthInterceptor::class.java.simpleName, "auth token present: ${provider.get().token() != null}")
        val authToken = provider.get().token()
        // With no token the request goes out unchanged and the count is left alone.
        authToken ?: return chain.proceed(request)

        val authHeader = request.headers.newBuilder()
            .add("Authorization", "Bearer $authToken")
            .build()

        val requestBuilder = request.newBuilder().headers(authHeader)

        var response = chain.proceed(requestBuilder.build())
        if (response.code == 401) {
            val loginType = provider.get().loginType()
            logger.log(
                "401, trying to refresh token for loginType: $loginType, url: ${request.url}",
                LogLevel.debug,
                "AuthInterceptor"
            )
            // runBlocking holds this thread until the stored count is read, since the check below
            // needs it before returning.
            val maxFailedAuthorizations =
                runBlocking { settings.failedAuthorizations.first() }
            // Example: a stored 4 passes, 5 is passed on and a refresh is tried; the next 401
            // reads 5, passes 0 and returns the 401 unrefreshed.
            if (maxFailedAuthorizations >= 5) {
                launchCoroutine(ChannelStarter(this@AuthInterceptor))
                logger.log(
                    "Reached maximum Amount of maximumFailedAuthorizations ${request.url}",
                    LogLevel.debug,
                    "AuthInterceptor"
                )
                AnalyticsLogger.logEvent(
                    event = "max_failed_authorizations",
                    bundle = null
                )
                return response
            }
            launchCoroutine(ChannelIndexedStarter(this@AuthInterceptor, maxFailedAuthorizations))

            // The refresher yields the retried response or this same 401; an interrupted wait also
            // returns the 401.
            try {
                val result = runBlocking {
                    TokenRefresher(
                        this@AuthInterceptor, response, requestBuilder, request, chain
                    ).invoke(this)
                }
                response = result
            } catch (e: InterruptedException) {
                return response
            }
        } else {
            // Any non-401 code, including other errors, passes 0.
            launchCoroutine(ChannelResetter(this@AuthInterceptor))
        }

        return response
    }

    /** Updates the failed-authorization count without holding up the request. */
    private fun launchCoroutine(block: suspend (CoroutineScope) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch { block(this) }
    }
}
