package app.tools.freezingpoint

import analytics.SettingsRepository
import app.data.repository2.ProjectDataRepositoryImpl
import app.tool.ui.ToolItem
import app.tools.result.ToolViewModel
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClInputItem
import measurement3.MeasureUnitFactory

/** The NaCl freezing point tool's view model: the typed values by field and the recording a value came from. */
class FreezingPointViewModel(
    recordingRepository: ProjectDataRepositoryImpl,
    dataStoreRepository: SettingsRepository,
    measureUnitsFactory: MeasureUnitFactory,
) : ToolViewModel(recordingRepository, dataStoreRepository, measureUnitsFactory) {

    override fun findToolByIdentifier(identifier: String): ToolItem = FreezingPointNaClInputItem.valueOf(identifier)
}
