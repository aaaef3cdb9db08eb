package app.tools.brixacid

import analytics.SettingsRepository
import app.data.repository2.ProjectDataRepositoryImpl
import app.tool.ui.ToolItem
import app.tools.result.ToolViewModel
import com.jalrezo.masterapp.tools.items.brix_acid.ToolBrixAcidInputItem
import measurement3.MeasureUnitFactory

/** The Brix acid correction tool's view model: the typed values by field and the recording a value came from. */
class BrixAcidViewModel(
    recordingRepository: ProjectDataRepositoryImpl,
    dataStoreRepository: SettingsRepository,
    measureUnitsFactory: MeasureUnitFactory,
) : ToolViewModel(recordingRepository, dataStoreRepository, measureUnitsFactory) {

    override fun findToolByIdentifier(identifier: String): ToolItem = ToolBrixAcidInputItem.valueOf(identifier)
}
