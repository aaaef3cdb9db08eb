/*
 * Checks formatTimeAgo against the current clock. Whole units are truncated, so 90 seconds reads
 * "1 minute ago" and 61 minutes "1 hour ago", up to six days; seven days and a minute falls back
 * to dotDateTimeFormat.
 */
package app.util

import analytics.DateFormats
import android.app.Application
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RelativeTimeFormatterTest {

    private val minute = 60_000L

    /**
     * Turns an age into an absolute timestamp; each offset sits well inside its unit, for example
     * 90 s is half a minute past one minute.
     */
    private fun ago(millis: Long) = formatTimeAgo(RuntimeEnvironment.getApplication(), System.currentTimeMillis() - millis)

    @Test
    fun picksTheLargestWholeUnitUpToSixDays() {
        assertEquals("1 minute ago", ago(90_000L))
        assertEquals("5 minutes ago", ago(5 * minute + 30_000L))
        assertEquals("1 hour ago", ago(61 * minute))
        assertEquals("23 hours ago", ago(23 * 60 * minute + minute))
        assertEquals("6 days ago", ago(6 * 24 * 60 * minute + minute))
    }

    @Test
    fun olderTimesShowTheDate() {
        val timestamp = System.currentTimeMillis() - 7 * 24 * 60 * minute - minute

        assertEquals(
            DateFormats.dotDateTimeFormat.format(Date(timestamp)),
            formatTimeAgo(RuntimeEnvironment.getApplication(), timestamp),
        )
    }
}
