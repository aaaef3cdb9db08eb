/*
 * Passes one LoggingData entry to the repository's log call and reports success.
 */
package app.logging2

import app.coroutine.state.UseCase
import app.data.repository2.Logger2
import app.feed.LogRepository
import app.result.Resource
import kotlinx.coroutines.CoroutineDispatcher

/** Writes a [LoggingData] entry through the log repository. */
class SaveLogUseCase(
    private val logRepository: LogRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<LoggingData, Unit>(dispatcher) {
    /**
     * A null module is sent as an empty string, and the cast throws ClassCastException when the
     * repository is not a Logger2.
     */
    override suspend fun process(params: LoggingData): Resource<Unit> =
        Resource.Success((logRepository as Logger2).log(params.message, params.level, params.module.orEmpty(), params.deviceType))
}
