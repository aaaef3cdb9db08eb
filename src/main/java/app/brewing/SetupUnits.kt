package app.brewing

import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit
import app.units.SetupUnit

/** The display-unit settings an app offers, each with its title and its units. */
enum class SetupUnits(val title: Int, val units: List<SetupUnit>) {
    temperature(AppResources.string.temperature, TemperatureUnit.entries),
    color(AppResources.string.color, ColorUnit.entries),
    pressure(AppResources.string.pressure, PressureUnit.entries),
}
