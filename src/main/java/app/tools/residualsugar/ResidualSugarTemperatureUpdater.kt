package app.tools.residualsugar

import app.tool.ui.ToolItem
import app.tools.result.ToolViewModel
import measurement3.MeasureUnitFactory
import analytics.SettingsRepository
import app.data.model.ProjectData
import app.data.repository2.ProjectDataRepositoryImpl
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarInputItem
import kotlinx.coroutines.flow.first

class ResidualSugarTemperatureUpdater(
    projectDataRepository: ProjectDataRepositoryImpl,
    dataStoreManager: SettingsRepository,
    measureUnitsFactory: MeasureUnitFactory,
) : ToolViewModel(
    projectDataRepository,
    dataStoreManager,
    measureUnitsFactory,
) {

    override suspend fun onRecordingLoaded(
        recording: ProjectData,
        toolItem: ToolItem,
    ) {
        // The cast throws if a different `ToolItem` type is passed in.
        updateTemperature(recording, toolItem as ToolResidualSugarInputItem)
    }

    /**
     * The identifier is resolved by exact name through `valueOf`.
     */
    override fun findToolByIdentifier(identifier: String): ToolItem =
        ToolResidualSugarInputItem.valueOf(identifier)

    // Fills the item's linked temperature field using the current temperature unit
    suspend fun updateTemperature(recording: ProjectData, toolItem: ToolResidualSugarInputItem) {
        // Items without a linked temperature field are left untouched.
        val temperatureField = toolItem.getAssociatedTemperatureField() ?: return
        // Reads the current unit once. Later unit changes do not reformat this value.
        val units = dataStore.temperatureUnitFlow.first()
        // Overwrites any text already held for the temperature field.
        valueStrings[temperatureField] = units.temperatureStringified(
            recording.temperature,
            false,
            units,
        )
    }
}
