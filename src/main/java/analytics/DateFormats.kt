package analytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Common date/time formats used throughout the app.
 *
 * [timestampFormat] uses [Locale.US]; all other formatters use [Locale.getDefault].
 */
object DateFormats {
    /** `yyyy-MM-dd HH:mm:ss.SSSS` in [Locale.US]. */
    val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSS", Locale.US)

    /** `dd. MMMM` — day + full month name (locale-specific). */
    val dayMonthFormat = SimpleDateFormat("dd. MMMM", Locale.getDefault())

    /** `dd.MM.yyyy` — dot-delimited date. */
    val dotDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /** `dd.MM.yyyy, HH:mm` — dot-delimited date with time. */
    val dotDateTimeFormat = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault())

    /** `dd.MM.yyyy` with the default locale. */
    val dotDateFormatLocal = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /** `HH:mm:ss` — 24h time with seconds. */
    val timeSecondsFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /** `HH:mm` — 24h time without seconds. */
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /** `dd. MMM.` — short month day label. */
    val shortDayMonthFormat = SimpleDateFormat("dd. MMM.", Locale.getDefault())

    /** `dd. MMM. yyyy` — short month day with year. */
    val shortDayMonthYearFormat = SimpleDateFormat("dd. MMM. yyyy", Locale.getDefault())

    /**
     * Formats a [timestamp] (milliseconds since epoch) using
     * `yyyy-MM-dd HH:mm:ss.SSSS`.
     */
    fun formatTimestamp(timestamp: Long): String = timestampFormat.format(Date(timestamp))
}
