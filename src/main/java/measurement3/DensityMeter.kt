/*
 * Base for density-meter readings: it sets the measure type to densitymeter and turns
 * higher-resolution output on. Both overrides are final, so no subclass can change them, and both
 * constructors pass straight to Measurement2.
 */
package measurement3

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum

abstract class DensityMeter : Measurement2 {
    final override val supportsHigherResolution: Boolean = true
    final override val measureType = MeasureType.densitymeter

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
}
