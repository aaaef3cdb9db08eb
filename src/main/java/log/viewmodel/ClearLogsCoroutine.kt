package log.viewmodel

import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import androidx.room.o_2
import app.data.repository2.Logger2
import app.data.tasks.DeleteAllTask
import kotlinx.coroutines.CoroutineScope

internal class ClearLogsCoroutine(val viewModel: LogViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the repository is a LogRepository other than Logger2.
        val dao = (viewModel.logRepository as Logger2).dao
        o_2.b(dao.db as AppDatabase_Impl, DeleteAllTask(dao, 6))
    }
}
