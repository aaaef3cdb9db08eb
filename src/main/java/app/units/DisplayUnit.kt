package app.units

import com.jalrezo.masterapp.enums.UnitEnum

/**
 * Holds the choices in units and the stored choice in selectedUnit.
 */
data class DisplayUnit(val title: Int, val units: List<UnitEnum>, val selectedUnit: SetupUnit)
