/*
 * Shared base for tool view models. It exposes the repositories and the unit factory as plain JVM
 * fields, holds the loaded recording, and keeps formatted values per tool in a ResultStore.
 * Subclasses resolve tools from identifiers and may react after a recording loads.
 */
package app.tools.result

import app.mvi.BaseViewModel
import app.tool.ui.ToolItem
import app.data.model.ProjectData
import app.data.repository2.ProjectDataRepositoryImpl
import app.state.ResultStore
import analytics.SettingsRepository as DataStoreRepository
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.MeasureUnitFactory

abstract class ToolViewModel(
    @JvmField val recordingRepository: ProjectDataRepositoryImpl,
    @JvmField val dataStoreRepository: DataStoreRepository,
    @JvmField val measureUnitsFactory: MeasureUnitFactory,
) : BaseViewModel() {

    @JvmField
    var recording: ProjectData? = null

    @JvmField
    val valueStrings = ResultStore()

    /**
     * Does nothing by default; RecordingLoader calls it before it sets recording.
     */
    open suspend fun onRecordingLoaded(
        recording: ProjectData,
        tool: ToolItem,
    ) = Unit

    abstract fun findToolByIdentifier(identifier: String): ToolItem?

    open fun unitOf(tool: ToolItem): UnitEnum? {
        // The default unit is the tool's importable unit, which may be null.
        return tool.importableUnit
    }
}
