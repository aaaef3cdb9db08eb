/*
 * Reading row for original gravity in percent w/w. It returns a localized title, the value
 * unchanged, and the w/w percentage unit.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R.string

internal class OriginalGravityPercentItem(
    private val context: Context,
    private val value: String
) : ReadingBase() {
    override fun getTitle(): String {
        return context.getString(string.original_gravity)
    }

    override fun getValue(): String {
        return value
    }

    override fun getUnit(): String {
        return context.getString(string.percentage_w_w)
    }
}
