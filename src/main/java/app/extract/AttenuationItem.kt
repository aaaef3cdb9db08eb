/*
 * Reading row for attenuation. It shows a localized title and the constructor value unchanged,
 * with a percentage unit except when the value equals the invalid-value placeholder.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R.string
import com.jalrezo.masterapp.enums.UnitEnum

internal class AttenuationItem(
    private val context: Context,
    private val value: String
) : ReadingBase() {
    override fun getTitle(): String {
        return context.getString(string.attenuation)
    }

    override fun getValue(): String {
        return value
    }

    override fun getUnit(): String {
        val placeholder = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        val value = this.getValue()
        // The placeholder comparison is exact string equality, so the unit is blanked only for
        // that exact text.
        if (value == placeholder) {
            return ""
        }
        return context.getString(string.percentage)
    }

    override fun getHigherResolutionActive(): Boolean {
        return false
    }

    override fun getLargeUnit(): Boolean {
        return true
    }
}
