package log.viewmodel

import android.util.Log
import androidx.lifecycle.k_2
import androidx.lifecycle.x0_2
import androidx.room.RoomSQLiteQuery
import androidx.room.o_2
import app.data.repository2.Logger2
import app.feed.LogRepository
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.db.dao.LogQueryCallable

internal class LogViewModel(val logRepository: LogRepository) : BaseViewModel() {
    val logs: k_2 = x0_2.l(io) {
        (logRepository as Logger2).refresh()
        val im = (logRepository as Logger2).dao
        // Newest entries come first; the 0 is the bind-argument count, matching the
        // placeholder-free SQL.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM logEvent ORDER BY date DESC", 0)
        val callable = LogQueryCallable(im, statement,1)
        val logs = x0_2.a(
            o_2.a(
                im.db as AppDatabase_Impl,
                false,
                arrayOf("logEvent"),
                callable
            ),
            this@LogViewModel.io
        )
        Log.v("LOG_DB_LOGS", "all logs: $logs")
        b(logs)
    }

}
