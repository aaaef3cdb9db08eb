/*
 * Pairs a unit title with its selectable units and the current selection.
 */
package app.units

data class DisplayUnit(val title: Int, val units: List<SetupUnit>, val selectedUnit: SetupUnit)
