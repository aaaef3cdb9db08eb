package app.brewing

/** The formula beer energy (kcal, kJ) is calculated with. */
enum class CalculationMode {
    OXFORD,
    MEBAK,
}
