/*
 * Holds the app-level choice of measuring settings and units, serialized through
 * kotlinx.serialization.
 */
package app.data.model2

import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.PressureUnit
import kotlinx.serialization.Serializable

@Serializable
data class AppSettings(
    val densitymeter: MeasureTypeSettings,
    val refractometer: MeasureTypeSettings,
    val abvCalculationMethod: ABVCalculationMethod?,
    val colorUnit: ColorUnit,
    val pressureUnit: PressureUnit
) {
    /**
     * The text starts with "App(" rather than the class name and lists the five fields in
     * declaration order.
     */
    override fun toString(): String =
        "App(densitymeter=$densitymeter, refractometer=$refractometer, abvCalculationMethod=$abvCalculationMethod, colorUnit=$colorUnit" +
            ", pressureUnit=$pressureUnit)"
}
