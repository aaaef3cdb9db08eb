/*
 * Reading row for energy in kcal. It returns a shared energy title and the constructor value
 * unchanged, with the kcal unit unless the value is the invalid-value placeholder.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R.string
import com.jalrezo.masterapp.enums.UnitEnum

internal class EnergyKcalItem(
    private val context: Context,
    private val value: String
) : ReadingBase() {
    override fun getTitle(): String {
        return context.getString(string.energy)
    }

    override fun getValue(): String {
        return value
    }

    override fun getUnit(): String {
        val placeholder = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        val value = this.getValue()
        // A placeholder value gets an empty unit instead of kcal.
        if (value == placeholder) {
            return ""
        }
        return context.getString(string.energy_kcal_unit)
    }
}
