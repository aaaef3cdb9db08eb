/*
 * Reading row for final gravity in percent w/w. It returns a localized title, the value unchanged,
 * the w/w percentage unit, and true for higher resolution.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R.string

internal class FinalGravityPercentItem(
    private val context: Context,
    private val value: String
) : ReadingBase() {
    override fun getTitle(): String {
        return context.getString(string.final_gravity)
    }

    override fun getValue(): String {
        return value
    }

    override fun getUnit(): String {
        return context.getString(string.percentage_w_w)
    }

    override fun getHigherResolutionActive(): Boolean {
        return true
    }
}
