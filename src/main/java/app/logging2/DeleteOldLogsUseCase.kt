package app.logging2

import app.coroutine.state.UseCase
import app.feed.LogRepository
import app.result.Resource
import app.data.repository2.Logger2
import app.capture.CaptureUtils
import kotlinx.coroutines.CoroutineDispatcher

/**
 * [UseCase] that deletes log entries older than one week and reports how many were removed.
 */
class DeleteOldLogsUseCase(
    private val logRepository: LogRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<Unit, DeletedLogsCount>(dispatcher) {

    override suspend fun process(params: Unit): Resource<DeletedLogsCount> {
        // This cast throws ClassCastException when the repository is not a Logger2.
        val repo = logRepository as Logger2
        // The flush runs before the cutoff is taken and the delete is issued.
        repo.flush()
        // one week in milliseconds
        val threshold = CaptureUtils.currentTimeMillis() - 604800000L
        val logDao = repo.logDao
        val deletedCount: Int = logDao.deleteOld(threshold)
        return Resource.Success(DeletedLogsCount(deletedCount))
    }
}
