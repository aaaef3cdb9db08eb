/*
 * Keeps the settings screen state in a StateFlow and turns UI events into repository work on
 * viewModelScope. Delete calls removeInstrument and then emits InstrumentRemoved. Refresh runs
 * refreshData. Unit selection stores the unit and may launch UpdateDeviceAction. Delete, unit
 * updates and reactivation do nothing while uiState.instrument is null.
 */
package app.devices.ui

import androidx.lifecycle.viewModelScope
import app.data.repository2.InstrumentRepositoryImpl
import app.data.repository2.ProjectRepositoryImpl
import app.data.repository2.ProjectSyncManager
import app.devices.model.DeleteInstrumentEvent
import app.devices.model.InstrumentsSettingsEvent
import app.devices.model.InstrumentsSettingsState
import app.devices.model.InstrumentRemoved
import app.devices.model.RefreshEvent
import app.devices.model.UnitSelectedEvent
import app.mvi.BaseViewModel
import app.usecase.CharacteristicUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InstrumentsSettingsViewModel(
    private val projectRepository: ProjectRepositoryImpl,
    private val measurementRepository: ProjectSyncManager,
    val settingsRepository: InstrumentRepositoryImpl,
    val userPreferences: CharacteristicUseCase
) : BaseViewModel() {

    private val _uiState =
        MutableStateFlow(InstrumentsSettingsState())

    val uiState = _uiState.asStateFlow()
    /**
     * Gives outside code write access to the same state that uiState reads.
     */
    val uiStateFlow: MutableStateFlow<InstrumentsSettingsState> get() = _uiState

    /**
     * With default settings this flow has no replay, so an event emitted while nothing collects is
     * dropped.
     */
    private val _events = MutableSharedFlow<InstrumentsSettingsEvent>()
    val events: MutableSharedFlow<InstrumentsSettingsEvent> get() = _events

    fun onEvent(event: InstrumentsSettingsEvent) {
        when (event) {
            is DeleteInstrumentEvent -> {
                uiState.value.instrument?.let {
                    // Evaluated before launching so the coroutine sees the state at event time
                    val isDeactivated = it.deactivatedAt != null
                    // The emit follows removeInstrument in the same coroutine, so
                    // InstrumentRemoved is sent only after removal returns without throwing.
                    viewModelScope.launch(
                        context = io
                    )
                    {
                        userPreferences.removeInstrument(it, isDeactivated)
                        _events.emit(InstrumentRemoved)
                    }
                }
            }

            is RefreshEvent -> {
                viewModelScope.launch {
                    refreshData()
                }
            }

            is UnitSelectedEvent -> {
                val unit = event.unit
                // The unit is stored even when apiName() returns null; in that case no device
                // update is launched.
                _uiState.update { it.copy(unit = unit) }
                unit.apiName()?.let { apiName ->
                    uiState.value.instrument?.let { instrument ->
                        viewModelScope.launch {
                            UpdateDeviceAction(instrument, apiName, this@InstrumentsSettingsViewModel).run()
                        }
                    }
                }
            }
        }
    }

    suspend fun syncInstruments(instrumentId: String) {
        val projectIds =
            projectRepository.findProjectsByInstrument(instrumentId) ?: return
        // For each project, refreshProjectState runs before get. Ids for which get returns null
        // are dropped before one upsertAndSync call, so three ids with one missing project send a
        // list of two.
        projectIds.mapNotNull { projectId ->
            measurementRepository.refreshProjectState(instrumentId, projectId)
            projectRepository.get(projectId)
        }.let {
            projectRepository.upsertAndSync(it, true)
        }
    }

    suspend fun setupUnitLookup(instrumentId: String) = SetupUnitLookupAction(this, instrumentId).run()

    fun reactivateInstrument() {
        uiState.value.instrument?.let {
            viewModelScope.launch { ConnectionStateAction(this@InstrumentsSettingsViewModel, true, it).run() }
        }
    }

    suspend fun refreshData() {
        _uiState.update { it.copy(isLoading = true) }
        _uiState.value.instrument?.let { instrument ->
            if (instrument.latestMeasurementReceivedAt != 0L) {
                settingsRepository.refreshInstrumentById(instrument.identifier)
            }
            // The sync runs in its own coroutine and refreshData does not wait for it, so
            // isLoading is reset before the sync finishes.
            viewModelScope.launch {
                syncInstruments(instrument.identifier)
            }
        }
        _uiState.update { it.copy(isLoading = false) }
    }
}
