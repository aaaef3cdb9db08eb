/*
 * Reading row for the added Brix correction. It returns a localized title, the constructor value
 * unchanged, the Brix short unit name, and false for getHigherResolutionActive.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R.string

internal class BrixCorrectionItem(
    private val context: Context,
    private val value: String
) : ReadingBase() {
    override fun getTitle(): String {
        return context.getString(string.correction_added)
    }

    override fun getValue(): String {
        return value
    }

    override fun getUnit(): String {
        return context.getString(string.measurement_units_brix_short_name)
    }

    override fun getHigherResolutionActive(): Boolean {
        return false
    }
}
