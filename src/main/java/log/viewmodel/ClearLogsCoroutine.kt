/*
 * Suspend block that empties the log table by calling deleteAll on the DAO behind the view model's
 * repository.
 */
package log.viewmodel

import app.data.repository2.Logger2
import kotlinx.coroutines.CoroutineScope

class ClearLogsCoroutine(val viewModel: LogViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = (viewModel.logRepository as Logger2).dao
        dao.deleteAll()
    }
}
