/*
 * Adapts a use case and its params into a suspend block over a scope; the block runs process and
 * ignores the scope.
 */
package app.coroutine.state

import app.result.Resource
import kotlinx.coroutines.CoroutineScope

class FlowUseCaseExecutor<P, R>(
    private val useCase: UseCase<P, R>,
    private val params: P,
) : suspend (CoroutineScope) -> Resource<R> {

    override suspend fun invoke(scope: CoroutineScope): Resource<R> {
        return useCase.process(params)
    }
}
