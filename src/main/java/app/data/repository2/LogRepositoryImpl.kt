package app.data.repository2

import analytics.DateFormats
import app.capture.CaptureUtils
import app.data.model.Log
import app.feed.LogRepository
import com.jalrezo.masterapp.data.db.dao.DatabaseAccess
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Writes each log line to logcat at once and to the database in the background. [flush] waits
 * for the writes still running, so a reader or a trim that follows sees every line logged before.
 */
class LogRepositoryImpl(val dao: DatabaseAccess, dispatcher: CoroutineDispatcher) : LogRepository {
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val pending = mutableListOf<Job>()

    val logDao: DatabaseAccess
        get() = dao

    override fun log(text: String, level: LogLevel, tag: String, deviceType: DeviceType?) {
        val line = listOfNotNull(level.readable, tag, deviceType?.name, text).joinToString(" | ")
        when (level) {
            LogLevel.debug -> android.util.Log.d(tag, text)
            LogLevel.info -> android.util.Log.i(tag, text)
            LogLevel.warning -> android.util.Log.w(tag, text)
            LogLevel.error -> android.util.Log.e(tag, text)
        }
        val date = CaptureUtils.currentTimeMillis()
        val job = scope.launch { dao.insert(Log(null, line, date, DateFormats.timestampFormat.format(Date(date)))) }
        synchronized(pending) {
            pending.removeAll { it.isCompleted }
            pending.add(job)
        }
    }

    suspend fun flush() {
        synchronized(pending) { pending.toList() }.joinAll()
    }

    /** Brings the stored log up to date before it is read. */
    suspend fun refresh() = flush()
}

/** The log repository under the name the log screen and the log use cases use. */
typealias Logger2 = LogRepositoryImpl
