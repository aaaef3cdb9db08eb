/*
 * Fallback measurement with unit none and no formula. The raw path and convert both give NaN, so
 * calculate returns NaN for raw readings and for manual values in any other unit, and every label
 * shows the localized not_defined string.
 */
package measurement3

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class UndefinedMeasurement : Measurement2 {
    override val unit = UnitEnum.none

    constructor(
        r: Double,
        t: Double,
        deviceType: DeviceType,
    ) : super(r, t, deviceType)

    constructor(
        v: Double,
        manualUnit: UnitEnum,
        t: Double,
    ) : super(v, manualUnit, t)

    /**
     * Raw readings never produce a number here, so the formatted output is always the
     * no-valid-value placeholder.
     */
    override fun calculateWithRawAndTemp(
        r: Double,
        t: Double,
        c: Double,
    ): Double = Double.NaN

    override fun convert(): Double = Double.NaN

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(
            first = context.getString(R.string.not_defined),
            second = null,
        )
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.not_defined)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.not_defined)
    }
}
