/*
 * Base for the alcohol units. It adds a density-of-water rule on top of DensityMeter's own
 * validation; constructors only forward their arguments.
 */
package app.measure2

import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.DensityMeter

abstract class DensityValidatedUnit : DensityMeter {

    constructor(
        raw: Double,
        temperature: Double,
        deviceType: DeviceType,
    ) : super(raw, temperature, deviceType)

    constructor(
        manualValue: Double,
        manualUnit: UnitEnum,
        temperature: Double
    ) : super(manualValue, manualUnit, temperature)

    /**
     * Marked final so no subclass can drop the water check. The base result is computed first and
     * returned unchanged when raw is null. Otherwise the outcome depends on the stored raw
     * reading, not on value: if the helper gives 0.998 and raw is 1.010, the result is false
     * whatever the base said; if raw is 0.990, the base result stands.
     */
    final override fun isValid(value: Double): Boolean {
        val superValid = super.isValid(value)
        //density of water check
        val raw = raw
        val temp = temperature
        val rawDensity = raw ?: return superValid
        val densityOfWater = MethodsWrapper.Helpers.Density.densityOfWaterAtTemperature(temp)
        return if (densityOfWater < rawDensity) false else superValid
    }

}
