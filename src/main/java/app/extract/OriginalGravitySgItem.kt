/*
 * Reading row for original gravity in SG. It returns a localized title, the constructor value
 * unchanged, and the SG short unit name.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R.string

internal class OriginalGravitySgItem(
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
        return context.getString(string.measurement_units_sg_short_name)
    }
}
