package retrofit.result

import app.feed.LogRepository
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type

/**
 * Lets ApiService return Result<T>: the body is read as T and every outcome arrives as a Result,
 * failures logged to [logRepository].
 */
class ResultCallAdapterFactory(private val logRepository: LogRepository) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A suspend function's return type reaches here as Call<Result<T>>.
        if (getRawType(returnType) != Call::class.java) return null
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resultType) != Result::class.java) return null
        val bodyType = getParameterUpperBound(0, resultType as ParameterizedType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Call<Any> = CallWrapper(call, logRepository)
        }
    }
}

/**
 * Creates [service] through this Retrofit for suspend functions that return Result. When the answer
 * arrives before the caller has suspended, Retrofit returns the Result boxed, while the caller of a
 * suspend function returning Result reads a direct return as the unboxed value: the box is opened
 * here, so the caller never finds a Result inside its Result.
 */
fun <T> Retrofit.createResultService(service: Class<T>): T {
    val api = create(service)
    val unbox = Result::class.java.getMethod("unbox-impl")
    return service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
        val value = try {
            method.invoke(api, *args.orEmpty())
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        if (Result::class.java.isInstance(value)) unbox.invoke(value) else value
    })
}
