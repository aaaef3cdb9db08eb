/*
 * Generic reading row titled "latest reading". Its unit text is supplied by the caller rather than
 * looked up, and both getHigherResolutionActive and getLargeUnit return false.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R.string

internal class LatestReadingItem(
    private val context: Context,
    private val value: String,
    private val unit: String
) : ReadingBase() {
    override fun getTitle(): String {
        return context.getString(string.latest_reading)
    }

    override fun getValue(): String {
        return value
    }

    override fun getUnit(): String {
        return unit
    }

    override fun getHigherResolutionActive(): Boolean {
        return false
    }

    override fun getLargeUnit(): Boolean {
        return false
    }
}
