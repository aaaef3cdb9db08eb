package app.math

import refractometry.isValidReading

/** Range checks of refractometer readings (refractive index and °C). */
object ColorConverter {
    fun isInMeasuringRange(refractiveIndex: Double, temperature: Double): Boolean =
        isValidReading(refractiveIndex, temperature)

    fun isInMeasurableRange(refractiveIndex: Double, temperature: Double): Boolean =
        isValidReading(refractiveIndex, temperature)

    fun isValidInput(refractiveIndex: Double, temperature: Double): Boolean =
        isValidReading(refractiveIndex, temperature)

    /** A colour written as #RRGGBB or #AARRGGBB. */
    fun fromHex(hex: String): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor(hex))
}
