package app.ui.compose

import java.util.Calendar
import java.util.Date

/**
 * Date steps for the compose screens.
 */
object Ui {
    /** The same moment, the given number of days later (earlier when negative). */
    fun shiftDays(date: Date, days: Int): Date = Calendar.getInstance().run {
        time = date
        add(Calendar.DAY_OF_MONTH, days)
        time
    }
}
