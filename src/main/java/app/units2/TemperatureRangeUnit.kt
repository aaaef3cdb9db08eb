/*
 * Abstract refractometer base that fixes the accepted temperatures at 10 to 40 and passes both
 * constructor forms straight through. A subclass such as CatUrineSg2020Unit supplies the unit, the
 * calculation and the labels.
 */
package app.units2

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

abstract class TemperatureRangeUnit : RefractometerMeasurement {
    constructor(raw: Double, temperature: Double, deviceType: DeviceType) : super(raw, temperature, deviceType)

    constructor(raw: Double, manualUnit: UnitEnum, temperature: Double) : super(raw, manualUnit, temperature)

    override val minTemperature: Double
        get() = 10.0

    override val maxTemperature: Double
        get() = 40.0
}
