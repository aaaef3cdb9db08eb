/*
 * Formats epoch milliseconds and Firebase Timestamps as display strings, and also as a JavaScript
 * Date expression. Each call builds a new SimpleDateFormat, so output follows the device's default
 * locale and time zone at call time and no formatter is shared between threads. The Timestamp
 * overload converts to milliseconds and reuses the Long overload of getLongDate.
 */
package com.jalrezo.homebrew.utils

import com.google.firebase.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class DateUtil {
    companion object {
        fun getShortDate(time: Long): String {
            val date = Date(time)
            // MMMM prints the full month name in the default locale, for example "05. March" under
            // an English locale.
            val dtfm = SimpleDateFormat("dd. MMMM")
            return dtfm.format(date)
        }

        fun getLongDate(time: Long): String {
            val date = Date(time)
            val dtfm = SimpleDateFormat("dd.MM.yyyy")
            return dtfm.format(date)
        }

        fun getLongDateAndTime(time: Long): String {
            val date = Date(time)
            val dtfm = SimpleDateFormat("dd.MM.yyyy, HH:mm")
            return dtfm.format(date)
        }

        /**
         * Uses the same pattern as getLongDate, so both return identical text.
         */
        fun getDateInNumbers(time: Long): String {
            val date = Date(time)
            val dtfm = SimpleDateFormat("dd.MM.yyyy")
            return dtfm.format(date)
        }

        fun getTime(time: Long): String {
            val date = Date(time)
            val dtfm = SimpleDateFormat("HH:mm:ss")
            return dtfm.format(date)
        }

        fun getLongDate(timestamp: Timestamp?): String {
            if(timestamp != null) {
                val date = timestamp.toDate()
                return DateUtil.getLongDate(date.time)
            }
            // A null timestamp yields this fixed literal instead of a date.
            return "DOLSCH"
        }

        fun getFullDateForJavaScript(time: Long): String {
            val date = Date(time)
            val calendar = GregorianCalendar()
            calendar.setTime(date)
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            val millisecond = calendar[Calendar.MILLISECOND]

            // Only the raw millisecond value reaches the output. For example, 1000 becomes "new
            // Date(1000)", which JavaScript reads as one second after the epoch.
            val dateString = "new Date("+time+")"
            return dateString
        }
    }
}
