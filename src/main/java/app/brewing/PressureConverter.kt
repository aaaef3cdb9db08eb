package app.brewing

import com.jalrezo.masterapp.enums.PressureUnit

/** Converts a pressure given in a [PressureUnit] to bar. */
object PressureConverter {
    /**
     * For example, 100 psi gives 6.89 bar and 250 kPa gives 2.5 bar.
     */
    fun toBar(value: Double, unit: PressureUnit): Double = when (unit) {
        PressureUnit.bar -> value
        PressureUnit.psi -> value * 0.0689
        PressureUnit.kPa -> value * 0.01
    }
}
