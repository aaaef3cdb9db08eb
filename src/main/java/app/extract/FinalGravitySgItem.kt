/*
 * Reading row for final gravity in SG. It returns a localized title, the value unchanged, the SG
 * short unit name, and true for getHigherResolutionActive.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R.string

internal class FinalGravitySgItem(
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
        return context.getString(string.measurement_units_sg_short_name)
    }

    override fun getHigherResolutionActive(): Boolean {
        return true
    }
}
