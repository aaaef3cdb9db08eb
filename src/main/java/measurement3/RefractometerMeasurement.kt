/*
 * Base for refractometer readings: it sets the measure type to refractometer and turns
 * higher-resolution output off. Both overrides stay open for subclasses, and the constructors pass
 * straight to Measurement2.
 */
package measurement3

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum

abstract class RefractometerMeasurement : Measurement2 {
    override val supportsHigherResolution = false
    override val measureType = MeasureType.refractometer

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
