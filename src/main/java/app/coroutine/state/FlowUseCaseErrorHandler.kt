/*
 * Logs a failure and emits it to the flow collector as a mapped error resource, so collectors
 * receive an error value instead of the exception.
 */
package app.coroutine.state

import android.util.Log
import app.errors.ThrowableMapper
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

object FlowUseCaseErrorHandler {

    suspend operator fun <T> invoke(collector: FlowCollector<Resource<T>>, e: Throwable) {
        Log.e("FlowUseCase", "An error occurred while executing the use case", e)
        collector.emit(Resource.Error(ThrowableMapper.toError(e)))
    }
}
