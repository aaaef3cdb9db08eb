/*
 * Turns a list of instrument readings into chart data. Each reading becomes an {x, y} point in two
 * text arrays written as JavaScript literals, one for specific gravity and one for temperature,
 * and both arrays use the same date x values. The unit labels come from the stored temperature
 * setting and a string resource.
 */
package app.data.model2

import analytics.SettingsRepository
import android.content.Context
import app.chart.ChartLoader
import com.jalrezo.masterapp.R
import fermentation.FermentationMethodsFactory
import app.data.model.GraphData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.yield
import measurement3.MeasureUnitFactory

data class InstrumentMeasurementsList(
    val measurements: List<InstrumentMeasurement>
) : ChartLoader {
    override suspend fun load(
        context: Context,
        measureUnitFactory: MeasureUnitFactory,
        fermentationMethodsFactory: FermentationMethodsFactory,
        settingsRepository: SettingsRepository
    ): GraphData {
        var specificGravity = "["
        var temperature = "["

        // Yielding on each step lets a cancelled coroutine stop partway through a long list. With
        // no readings, both arrays stay "[]".
        measurements.forEachIndexed { index, measurement ->
            yield()
            val formattedDate = "new Date(${measurement.measuredAt})"

            specificGravity += "{x: $formattedDate, y: ${measurement.specificGravity}}"
            temperature += "{x: $formattedDate, y: ${measurement.temperatureCelsius}}"

            // Separators go only between points, so two readings give "[{…}, {…}]" for specific
            // gravity, with no trailing separator.
            if (index != measurements.lastIndex) {
                specificGravity += ", "
                temperature += ","
            }
        }

        specificGravity += "]"
        temperature += "]"

        // first() suspends until the setting flow emits once, then stops collecting.
        val unit = settingsRepository.temperatureUnit.first()

        val temperatureUnit = unit.temperatureUnitForGraph(context)
        val sgUnit = context.getString(R.string.measurement_units_sg_2020_short_name)

        return GraphData(
            specificGravity,
            temperature,
            sgUnit,
            temperatureUnit,
            null
        )
    }
}
