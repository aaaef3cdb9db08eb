/*
 * Wraps a Retrofit Call so that callers receive a kotlin Result as the response body instead of
 * raw HTTP errors. execute converts the response synchronously, enqueue routes the asynchronous
 * result through ResultCallback, and the other methods forward to the wrapped call. The
 * LogRepository is kept so that ResultCallback can log failures.
 */
package retrofit.result

import app.feed.LogRepository
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class CallWrapper(
    private val call: Call<Any>,
    val callback: LogRepository
): Call<Any> {
    /**
     * The clone wraps a fresh copy of the inner call and keeps the same LogRepository.
     */
    override fun clone(): Call<Any> = CallWrapper(call.clone(), callback)

    override fun execute(): Response<Any> {
        // Exceptions thrown by call.execute() are not caught here, so they reach the caller.
        val rawResponse = call.execute()
        if (!rawResponse.isSuccessful) {
            // A non-2xx response still comes back as a successful Response whose body is
            // Result.failure holding an HttpException.
            return Response.success(Result.failure<Any>(HttpException(rawResponse)))
        }
        // A successful call with a null body gives Result.success(Unit) and keeps the original
        // status code.
        return Response.success(rawResponse.code(), Result.success(rawResponse.body() ?: Unit))
    }

    override fun isExecuted(): Boolean = call.isExecuted

    /**
     * Passing this wrapper lets the delegate receive the wrapper, not the inner call, as the Call
     * argument.
     */
    override fun enqueue(callback: Callback<Any>) = call.enqueue(ResultCallback(callback, this))

    override fun isCanceled(): Boolean = call.isCanceled

    override fun cancel() = call.cancel()

    override fun request(): Request = call.request()

    override fun timeout(): Timeout = call.timeout()
}
