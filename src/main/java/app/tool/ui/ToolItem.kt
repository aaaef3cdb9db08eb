package app.tool.ui

import com.jalrezo.masterapp.enums.UnitEnum

/**
 * One input field of a tool: its title, the unit a measured value is imported in (null when the
 * field takes no measured value) and the values of the other fields it converts to (null when it
 * converts to none).
 */
interface ToolItem {
    val titleResId: Int

    val importableUnit: UnitEnum?

    fun converted(value: Double): List<ToolInputableConversionItem>?
}
