/*
 * Lists the five values the TDS extraction tool can ask for and gives each a title resource. No
 * item offers unit conversions, and only the two TDS readings can be imported, in the TDS unit.
 */
package com.jalrezo.masterapp.tools.items.tds_extract

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import app.tool.ui.ToolInputableConversionItem
import app.tool.ui.ToolItem

@Keep
enum class ToolTdsToExtractItem : ToolItem {

    /**
     * Order matters: the aeropress method uses these entries as its input list, so reordering them
     * reorders that screen.
     */
    coffeeBeans, brewedWater, brewedCoffee, tds, tdsLastDrops;

    override val titleResId: Int get() = when (this) {
        coffeeBeans -> R.string.coffee_beans_g
        brewedCoffee -> R.string.brewed_coffee_g
        tds -> R.string.tds_percentage
        brewedWater -> R.string.brewed_water_g
        tdsLastDrops -> R.string.tds_last_drops_percentage
    }

    override fun converted(value: Double): List<ToolInputableConversionItem>? = null

    override val importableUnit: UnitEnum? get() = when (this) {
        coffeeBeans -> null
        brewedCoffee -> null
        brewedWater -> null
        tds, tdsLastDrops-> UnitEnum.tds
    }

}
