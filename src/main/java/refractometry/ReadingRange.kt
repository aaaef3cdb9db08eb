package refractometry

import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix

/**
 * The refractometer's measuring window: 10 to 100 °C, a refractive index of 1.3157 to 1.5073 and,
 * at that temperature, -0.5 to 85.5 °Brix. All bounds are inclusive.
 */
fun isValidReading(refractiveIndex: Double, temperature: Double): Boolean {
    if (temperature < 10.0 || temperature > 100.0 || refractiveIndex < 1.3157 || refractiveIndex > 1.5073) {
        return false
    }
    val brix = Brix.degreesBrix(refractiveIndex, temperature)
    return !brix.isNaN() && brix >= -0.5 && brix <= 85.5
}
