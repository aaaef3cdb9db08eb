/*
 * Reading row for ABW. It returns a localized title, the constructor value unchanged, a localized
 * short unit name, and false for getHigherResolutionActive.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R.string

internal class AbwItem(
    private val context: Context,
    private val value: String
) : ReadingBase() {
    override fun getTitle(): String {
        return context.getString(string.measurement_units_abw)
    }

    override fun getValue(): String {
        return value
    }

    override fun getUnit(): String {
        return context.getString(string.measurement_units_abw_short_name)
    }

    override fun getHigherResolutionActive(): Boolean {
        return false
    }
}
