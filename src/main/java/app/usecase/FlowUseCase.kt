package app.usecase

import app.coroutine.state.FlowUseCaseErrorHandler
import app.result.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * A use case that answers with a stream of resources; [observe] runs it on its dispatcher and turns
 * a failure into an error resource.
 */
abstract class FlowUseCase<in P, R>(private val dispatcher: CoroutineDispatcher) {

    abstract fun execute(parameters: P): Flow<Resource<R>>

    fun observe(parameters: P): Flow<Resource<R>> =
        execute(parameters).catch { e -> FlowUseCaseErrorHandler(this, e) }.flowOn(dispatcher)
}
