package app.coroutine.state

import kotlinx.coroutines.CoroutineScope

/**
 * Block handed to withContext; runs process on the dispatcher chosen there.
 */
class FlowUseCaseExecutor(
    private val useCase: UseCase,
    private val params: Any,
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        return useCase.process(params)
    }
}
