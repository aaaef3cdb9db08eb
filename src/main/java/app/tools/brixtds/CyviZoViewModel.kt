package app.tools.brixtds

import analytics.SettingsRepository
import app.data.repository2.ProjectDataRepositoryImpl
import app.tool.ui.ToolItem
import app.tools.result.ToolViewModel
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolCyviZoInputItem
import measurement3.MeasureUnitFactory

/** The TDS tool's view model: the typed values by field and the recording a value came from. */
class CyviZoViewModel(
    recordingRepository: ProjectDataRepositoryImpl,
    dataStoreRepository: SettingsRepository,
    measureUnitsFactory: MeasureUnitFactory,
) : ToolViewModel(recordingRepository, dataStoreRepository, measureUnitsFactory) {

    override fun findToolByIdentifier(identifier: String): ToolItem = ToolCyviZoInputItem.valueOf(identifier)
}
