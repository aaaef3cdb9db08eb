/*
 * Base for use cases: subclasses supply process, and callers go through execute. execute runs
 * process on the dispatcher given at construction by passing a FlowUseCaseExecutor to withContext
 * as its block.
 */
package app.coroutine.state

import android.util.Log
import app.errors.ThrowableMapper
import app.result.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class UseCase<in P, R>(
    private val regularDispatcher: CoroutineDispatcher
) {

    abstract suspend fun process(params: P): Resource<R>

    /**
     * The result of process is returned as it is; RuntimeExceptions other than cancellation become
     * error resources, other throwables propagate.
     */
    suspend fun execute(params: P): Resource<R> {
        return try {
            withContext(
                regularDispatcher,
                FlowUseCaseExecutor(
                    useCase = this,
                    params = params
                )
            )
        } catch (e: CancellationException) {
            // This must come before the RuntimeException branch, because CancellationException is
            // an IllegalStateException and would otherwise be turned into an error resource
            // instead of cancelling.
            throw e
        } catch (e: RuntimeException) {
            Log.e("UseCase", "An error occurred while executing the use case", e)
            Resource.Error(ThrowableMapper.toError(e))
        }
    }
}
