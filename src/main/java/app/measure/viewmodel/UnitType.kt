package app.measure.viewmodel

/** How a refractometer recording is entered: as Brix, or as a density in Plato or specific gravity. */
enum class UnitType {
    brix,
    plato,
    specificGravity,
}
