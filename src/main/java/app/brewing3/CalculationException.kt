package app.brewing3

/** Why an alcohol calculation gave no result. */
sealed class CalculationException : Exception() {
    /** A reading could not be converted into the unit the formula works in. */
    class FailedConvertMeasurement : CalculationException()

    /** The result lies outside the valid alcohol range. */
    class ABVOutOfBounds : CalculationException()
}
