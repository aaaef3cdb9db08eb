/*
 * Checks log retention with a real AppDatabase and a LogRepositoryImpl on IO. insert backdates
 * each line so tests can place lines on either side of the seven-day limit. The plain Application
 * set by @Config keeps the app's own start-up work from running.
 */
package app.logging2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.data.model.Log
import app.data.repository2.LogRepositoryImpl
import app.result.Resource
import com.jalrezo.masterapp.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import log.viewmodel.ClearLogsCoroutine
import log.viewmodel.LogViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stored log keeps one week: older lines are pruned, and the log screen's delete clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogsTest {
    private val db = AppDatabase.buildDatabase(ApplicationProvider.getApplicationContext())
    private val logger = LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO)
    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    @After
    fun close() = db.close()

    private fun insert(text: String, ageInDays: Int) = runBlocking {
        db.getLogEventDao().insert(Log(null, text, System.currentTimeMillis() - ageInDays * day, null))
    }

    @Test
    fun linesOlderThanSevenDaysArePruned() = runBlocking {
        insert("eight days old", 8)
        insert("six days old", 6)

        val result = DeleteOldLogsUseCase(logger, Dispatchers.IO).execute(Unit)

        // Only the eight-day line is deleted, giving a count of 1.
        assertEquals(Resource.Success(DeletedLogsCount(1)), result)
        assertEquals(listOf("six days old"), db.getLogEventDao().getAll().map { it.text })
    }

    @Test
    fun deleteOnTheLogScreenClearsTheLog() = runBlocking {
        insert("today", 0)

        ClearLogsCoroutine(LogViewModel(logger)).invoke(this)

        assertEquals(emptyList<Log>(), db.getLogEventDao().getAll())
    }
}
