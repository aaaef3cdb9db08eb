package retrofit.result

import android.util.Log
import com.jalrezo.masterapp.enums.LogLevel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Adapts a Retrofit callback so that every outcome reaches the delegate's onResponse as a Result.
 * No path here calls delegate.onFailure. Network or conversion failures are logged through the
 * wrapper's LogRepository and then wrapped as Result.failure, and HTTP error codes also become
 * Result.failure. The CallWrapper, not the inner call, is passed back to the delegate.
 */
internal class ResultCallback(
    private val delegate: Callback<Any>,
    private val callWrapper: CallWrapper,
) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        // The method and URL are read from the failed call's request, so the log line and error
        // messages name the endpoint.
        val requestLine = "${call.request().method} ${call.request().url}"
        callWrapper.callback.log(
            "CallResult onFailure calling request: $requestLine with error: $t",
            LogLevel.info,
            "API"
        )
        // Wraps the failure in a RuntimeException whose message depends on the throwable type:
        // IOException and HttpException get fixed texts, and anything else uses its
        // localizedMessage. The original throwable is kept as the cause.
        delegate.onResponse(
            callWrapper,
            Response.success(
                Result.failure<Any>(
                    RuntimeException(
                        when (t) {
                            is IOException -> "Internet borked when calling $requestLine"
                            is HttpException -> "Status code borked when calling $requestLine"
                            else -> "API error: ${t.localizedMessage} when calling $requestLine"
                        },
                        t
                    )
                )
            )
        )
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        Log.d("API", "onResponse: $response")

        // A successful response with a body keeps its status code. With a null body,
        // Response.success(Result.success(Unit)) carries its own default code, so a 204 with no
        // content reaches the delegate as a 200 holding Unit.
        if (response.isSuccessful) {
            response.body()?.let {
                delegate.onResponse(
                    callWrapper,
                    Response.success(response.code(), Result.success(it))
                )
            } ?: delegate.onResponse(
                callWrapper,
                Response.success(Result.success(Unit))
            )
        } else {
            // Error statuses become Result.failure with an HttpException built from the original
            // response, so the code and error body stay available.
            delegate.onResponse(
                callWrapper,
                Response.success(Result.failure<Any>(HttpException(response)))
            )
        }
    }
}
