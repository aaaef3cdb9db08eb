package app.torsania

/** Rounds a reading of the density check to the three decimals it compares. */
object DiagnosisRounding {
    @JvmStatic
    fun round(value: Double): Double = kotlin.math.round(value * 1000.0) / 1000.0
}
