package tds.extract.ui

import analytics.SettingsRepository as DataStoreRepository
import app.data.repository2.ProjectDataRepositoryImpl
import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import app.tool.ui.ToolMethodCalculateResult
import app.tools.result.ToolResult
import app.util.parseDecimal
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.tds_extract.ToolTdsToExtractItem
import com.jalrezo.masterapp.tools.items.tds_extract.ToolTdsToExtractMethod
import formatting.NumberFormatter
import measurement3.MeasureUnitFactory
import app.tools.result.ToolViewModel

/**
 * The coffee extraction tool's view model: the typed weights and TDS values by field, and the
 * extraction and brew ratio of the selected brewing method.
 */
class TdsExtractViewModel(
    recordingRepository: ProjectDataRepositoryImpl,
    dataStoreRepository: DataStoreRepository,
    measureUnitsFactory: MeasureUnitFactory,
) : ToolViewModel(recordingRepository, dataStoreRepository, measureUnitsFactory) {

    override fun findToolByIdentifier(identifier: String): ToolItem = ToolTdsToExtractItem.valueOf(identifier)

    /**
     * The values of the method's fields, or null while one of them is empty or not a number.
     */
    fun fixedInputDoubles(method: InputScreenState): Map<ToolTdsToExtractItem, Double>? {
        val tdsMethod = method as ToolTdsToExtractMethod
        return tdsMethod.inputItems.associateWith { item ->
            valueStrings[item]?.parseDecimal() ?: return null
        }
    }

    /**
     * Extraction in % with the brew ratio as its description; null while a field is missing. An
     * extraction the method cannot give (negative, NaN) shows the placeholder.
     */
    fun onFullRecipeCalculated(method: InputScreenState): ToolMethodCalculateResult? {
        val tdsMethod = method as ToolTdsToExtractMethod
        val values = fixedInputDoubles(tdsMethod) ?: return null
        val extraction = tdsMethod.calculateExtract(
            tds = values[ToolTdsToExtractItem.tds] ?: 0.0,
            tdsLastDrops = values[ToolTdsToExtractItem.tdsLastDrops] ?: 0.0,
            brewedCoffee = values[ToolTdsToExtractItem.brewedCoffee] ?: 0.0,
            brewedWater = values[ToolTdsToExtractItem.brewedWater] ?: 0.0,
            coffeeBeans = values[ToolTdsToExtractItem.coffeeBeans] ?: 0.0,
        )
        val ratio = tdsMethod.calculateRatio(
            brewedCoffee = values[ToolTdsToExtractItem.brewedCoffee] ?: 0.0,
            brewedWater = values[ToolTdsToExtractItem.brewedWater] ?: 0.0,
            coffeeBeans = values[ToolTdsToExtractItem.coffeeBeans] ?: 0.0,
        )
        val context = MasterApp.appContext
        return ToolMethodCalculateResult(
            ToolResult(
                valueToShow = NumberFormatter.formatDecimal(extraction, 1),
                valueUnit = context.getString(R.string.percentage),
                descriptionForValue = "1:" + NumberFormatter.formatDecimal(ratio, 1),
            ),
            null,
        )
    }

    /** Whether the typed TDS lies in the method's usual range; null while it is not a number. */
    fun onTDSCalculated(method: InputScreenState): Boolean? {
        val tds = valueStrings[ToolTdsToExtractItem.tds]?.parseDecimal() ?: return null
        return tds in (method as ToolTdsToExtractMethod).tdsValueRange
    }
}
