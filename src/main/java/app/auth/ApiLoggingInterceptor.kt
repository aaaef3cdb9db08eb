/*
 * Stamps each outgoing request with client identity, platform, version and a fresh correlation ID
 * header, then logs the method, URL and status of any response with code 300 or above. The
 * response is returned as received, so this interceptor only observes failures and never handles
 * them.
 */
package app.auth

import android.os.Build
import app.feed.LogRepository
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.LogLevel
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

class ApiLoggingInterceptor(private val logger: LogRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestId = UUID.randomUUID().toString()
        // add appends rather than replaces, so a header of the same name already on the request is
        // kept next to these.
        val newRequestHeaders = request.headers.newBuilder()
            .add(
                "X-Client-ID",
                JalreZoApp.currentApp.name
            )
            .add(
                "X-Correlation-ID",
                requestId
            )
            .add(
                "X-Client-Platform",
                "Android ${Build.VERSION.RELEASE}"
            )
            .add(
                "X-Client-Version",
                "5.6.0-release"
            )
            .build()
        val response = chain.proceed(request.newBuilder().headers(newRequestHeaders).build())
        // Example: 302, 404 and 500 are logged; 200 and 204 are not.
        if (response.code >= 300) {
            val message = "RequestId: $requestId" +
                    " | Method: ${request.method}" +
                    " | URL: ${request.url}" +
                    " | Response code: ${response.code}" +
                    " | Response message: ${response.message}"
            logger.log(
                message,
                LogLevel.info,
                "API",
            )
        }
        return response
    }

}
