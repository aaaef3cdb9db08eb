package app.tools.refractometer

import analytics.SettingsRepository
import app.data.repository2.ProjectDataRepositoryImpl
import app.tool.ui.ToolItem
import app.tools.result.ToolViewModel
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionInputItem
import fermentation.FermentationMethodsFactory
import measurement3.MeasureUnitFactory

/**
 * The refractometer correction tool's view model: the typed values by field and what the
 * calculation reads, the settings store and the fermentation formulas.
 */
class RefractometerViewModel(
    recordingRepository: ProjectDataRepositoryImpl,
    val dataStore: SettingsRepository,
    measureUnitsFactory: MeasureUnitFactory,
    val toolSettings: FermentationMethodsFactory,
) : ToolViewModel(recordingRepository, dataStore, measureUnitsFactory) {

    override fun findToolByIdentifier(identifier: String): ToolItem =
        ToolRefractometerBrixCorrectionInputItem.valueOf(identifier)

    /** Empties every field. */
    fun reset() {
        valueStrings.clear()
    }
}
