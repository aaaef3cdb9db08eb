package app.coroutine.state

import android.util.Log
import app.errors.ThrowableMapper
import app.result.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class UseCase(
    private val regularDispatcher: CoroutineDispatcher
) {

    abstract suspend fun process(params: Any): Any

    /**
     * The result of process is cast to Resource; RuntimeExceptions become error resources, other
     * throwables propagate.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(params: Any): Resource<Any> {
        return try {
            // process runs on regularDispatcher, and execute resumes on the caller's context.
            withContext(
                regularDispatcher,
                FlowUseCaseExecutor(
                    useCase = this,
                    params = params
                )
            ) as Resource<Any>
        } catch (e: RuntimeException) {
            Log.e("UseCase", "An error occurred while executing the use case", e)
            Resource.Error(ThrowableMapper.toError(e))
        }
    }
}
