/*
 * Holds the add-device screen's state and starts its two steps: creating an ingestion endpoint for
 * a chosen instrument type, then saving that instrument and moving on. Both steps are handed to
 * action classes that read and write uiState directly and post effects through _genericEffect.
 * createIngestionEndpoint should finish before saveInstrument, because the save reads
 * instrumentType and ingestionId from uiState.
 */
package app.devices

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.data.model.InstrumentEntity
import app.data.repository.UserProvider
import app.data.repository2.InstrumentRepositoryImpl
import app.flow.StateFlowWrapper
import app.logging2.SaveLogUseCase
import app.mvi.BaseViewModel
import app.usecase.CharacteristicUseCase
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AddDeviceViewModel(
    val repository: CharacteristicUseCase,
    val instrumentRepository: InstrumentRepositoryImpl,
    val userProvider: UserProvider,
    val endpointRepository: SaveLogUseCase,
) : BaseViewModel() {
    /**
     * Starts with empty ingestion values and tilt as the type, so a save made before an endpoint
     * exists stores an empty ingestion endpoint.
     */
    val uiState = MutableStateFlow(
        InstrumentState(
            ingestionUri = "",
            ingestionId = "",
            instrumentType = InstrumentType.tilt,
            apiInstrument = null,
        )
    )
    val uiStateFlow = StateFlowWrapper(stateFlow = uiState)

    /**
     * Suspends until the endpoint request and any error logging are done, in the caller's
     * coroutine.
     */
    suspend fun createIngestionEndpoint(instrument: InstrumentType) =
        CreateIngestionEndpointAction(this, instrument)(viewModelScope)

    fun onEffect(effect: AddDeviceEffect) {
        _genericEffect.value = effect
    }

    /** The Next button: stores the instrument of the chosen type under its localized name. */
    fun saveInstrument(context: Context) {
        val instrumentType = uiState.value.instrumentType
        val instrumentEntity = InstrumentEntity(
            instrumentType.toString(),
            context.getString(instrumentType.nameStringId),
            instrumentType,
            ingestionEndpoint = uiState.value.ingestionId,
            measurementUnit = null,
        )
        // saveInstrument returns at once; the sync and navigation run later in viewModelScope and
        // stop if the view model is cleared.
        viewModelScope.launch { SyncInstrumentTypeAction(this@AddDeviceViewModel, instrumentEntity, instrumentType)(this) }
    }
}
