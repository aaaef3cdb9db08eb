/*
 * Turns a past epoch-millisecond timestamp into a short localized "ago" label, or into a dotted
 * date and time once it is seven or more days old.
 */
package app.util

import analytics.DateFormats
import android.content.Context
import com.jalrezo.masterapp.AppResources
import java.util.Date

fun formatTimeAgo(context: Context, timestamp: Long): String {
    // Each unit is truncated: 1 h 59 min gives hours 1 and days 0. A future timestamp gives
    // negative minutes and ends in the one-minute branch.
    val minutes = ((Date().time - timestamp) / 60000).toInt()
    val hours = minutes / 60
    val days = hours / 24

    return when {
        days > 6 -> DateFormats.dotDateTimeFormat.format(Date(timestamp))
        days in 1..6 -> {
            if (days == 1) context.getString(AppResources.string.one_day_ago)
            else context.getString(AppResources.string.x_days_ago, days)
        }
        // hours never reaches 24 here, because days would then be 1.
        hours in 1..24 -> {
            if (hours == 1) context.getString(AppResources.string.one_hour_ago)
            else context.getString(AppResources.string.x_hours_ago, hours)
        }
        else -> { // less than one hour
            if (minutes <= 1) context.getString(AppResources.string.one_minute_ago)
            else context.getString(AppResources.string.x_minutes_ago, minutes)
        }
    }
}
