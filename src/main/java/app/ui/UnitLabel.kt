package app.ui

/** A unit's label for the measure view: the unit text and an optional second line. */
typealias UnitLabel = Pair<String, String?>
