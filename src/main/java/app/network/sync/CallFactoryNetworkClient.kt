/*
 * Runs a NetworkRequest through an OkHttp call factory: the request is converted, the call is
 * enqueued, and the coroutine suspends until the callback resumes it with a response.
 */
package app.network.sync

import app.math.NetworkClient
import app.math.NetworkRequest
import app.math.NetworkResponse
import app.onboarding.ResponseCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

data class CallFactoryNetworkClient(
    val callFactory: Call.Factory
) : NetworkClient {
    override suspend fun <T> execute(
        request: NetworkRequest,
        handler: suspend (NetworkResponse) -> T
    ): T {
        val okRequest = request.toOkHttpRequest()

        val call = callFactory.newCall(okRequest)

        return suspendCancellableCoroutine<Response> { continuation ->
            val callback = ResponseCallback(call, continuation)
            call.enqueue(callback)
            // The callback is also the cancellation handler, so cancelling the coroutine invokes
            // it.
            continuation.invokeOnCancellation(callback)
        }.use { response ->
            handler(response.toNetworkResponse())
        }
    }
}
