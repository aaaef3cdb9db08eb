/*
 * Reading row for original gravity whose unit text depends on the chosen UnitEnum. It asks the
 * factory for a unit object and takes that object's fermented-unit label.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R.string
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.MeasureUnitFactory

internal class OriginalGravityItem(
    private val context: Context,
    private val value: String,
    private val measureUnitsFactory: MeasureUnitFactory,
    private val unitEnum: UnitEnum
) : ReadingBase() {
    override fun getTitle(): String {
        return context.getString(string.original_gravity)
    }

    override fun getValue(): String {
        return value
    }

    /**
     * A new unit object is requested from the factory on every call.
     */
    override fun getUnit(): String {
        return measureUnitsFactory
            .createForUnit(unitEnum)
            .fermentedUnit(context)
    }
}
