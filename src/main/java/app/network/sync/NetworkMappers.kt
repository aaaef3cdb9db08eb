/*
 * Converts between OkHttp's request and response types and the app's NetworkRequest and
 * NetworkResponse.
 */
package app.network.sync

import app.math.MethodNames
import app.math.NetworkRequest
import app.math.NetworkResponse
import app.math.ResponseBodySource
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import java.util.LinkedHashMap

/**
 * The body is wrapped only when OkHttp has one, and the original response is kept as
 * nativeResponse.
 */
fun Response.toNetworkResponse(): NetworkResponse {
    return NetworkResponse(
        code = code,
        sentRequestAtMillis = sentRequestAtMillis,
        receivedResponseAtMillis = receivedResponseAtMillis,
        headers = MethodNames(
            // Group header values by lower-cased name, keeping arrival order
            LinkedHashMap<String, MutableList<String>>()
                .apply {
                    for ((name, value) in this@toNetworkResponse.headers) {
                        // For example, Accept: a followed by accept: b gives one key, accept, with
                        // the values a then b.
                        getOrPut(name.lowercase()) { ArrayList() }.add(value)
                    }
                }
                .toMap()
        ),
        body = body?.source()?.let(::ResponseBodySource),
        nativeResponse = this,
    )
}

internal suspend fun NetworkRequest.toOkHttpRequest(): Request {
    return Request.Builder()
        .url(url)
        .method(method, null)
        .headers(
            Headers.Builder()
                .apply {
                    headers.data.forEach { entry ->
                        entry.value.forEach {
                            // Each value of a multi-valued entry becomes its own header line, and
                            // non-ASCII values are added without the usual character check.
                            addUnsafeNonAscii(entry.key, it)
                        }
                    }
                }
                .build()
        )
        .build()
}
