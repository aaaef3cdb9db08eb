/*
 * Gives the log screen a LiveData list. It refreshes the repository once, then follows a Room
 * query over logEvent with the newest entries first. Each entry is mapped to a list item. Room
 * re-runs the query whenever that table changes, so the list updates with no further calls.
 */
package log.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.data.model.LogListItem
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import app.data.repository2.Logger2
import app.feed.LogRepository
import app.mvi.BaseViewModel
import app.data.model.Log as LogEntry
import com.jalrezo.masterapp.data.db.dao.LogQueryCallable

class LogViewModel(val logRepository: LogRepository) : BaseViewModel() {
    @JvmField
    val logs: LiveData<List<LogListItem>> = liveData(io) {
        (logRepository as Logger2).refresh()
        val im = (logRepository as Logger2).dao
        // Zero bind arguments, since the query has no placeholders.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM logEvent ORDER BY date DESC", 0)
        val callable = LogQueryCallable(im, statement,1)
        @Suppress("UNCHECKED_CAST")
        val logs = (CoroutinesRoom.createFlow(
                im.db,
                false,
                arrayOf("logEvent"),
                callable
            ).asLiveData(
            this@LogViewModel.io
        )) as LiveData<List<LogEntry>>
        Log.v("LOG_DB_LOGS", "all logs: $logs")
        // emitSource keeps the outer LiveData following the mapped query while it is observed.
        emitSource(logs.map { entries -> entries.map(::LogListItem) })
    }

}
