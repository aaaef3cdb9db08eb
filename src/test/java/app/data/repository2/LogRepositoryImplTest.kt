/*
 * Logs one line through LogRepositoryImpl into a database from AppDatabase.buildDatabase, flushes,
 * and reads the stored rows back through the log event DAO.
 */
package app.data.repository2

import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A logged line lands in the database log that the log screen reads. */
@RunWith(RobolectricTestRunner::class)
class LogRepositoryImplTest {
    @Test
    fun loggedLineIsStored() = runBlocking {
        val db = AppDatabase.buildDatabase(ApplicationProvider.getApplicationContext())
        val logger = LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO)

        logger.log("connected", LogLevel.info, "Scanner")
        // Reading only after flush keeps the check from depending on when log itself writes.
        logger.flush()

        // The level is upper-cased and joined with the tag and then the message by " | ".
        assertEquals(listOf("INFO | Scanner | connected"), db.getLogEventDao().getAll().map { it.text })
        db.close()
    }
}
