package app.devices

import app.characteristics.CharacteristicUseCase
import app.data.repository.UserProvider
import app.data.repository2.InstrumentRepositoryImpl
import app.flow.StateFlowWrapper
import app.logging2.SaveLogUseCase
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.coroutines.flow.MutableStateFlow

class AddDeviceViewModel(
    val repository: CharacteristicUseCase,
    val instrumentRepository: InstrumentRepositoryImpl,
    val userProvider: UserProvider,
    val endpointRepository: SaveLogUseCase,
) : BaseViewModel() {
    /**
     * Starts with an empty URI and ID, tilt as the type and no API instrument, until an action
     * updates it.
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
}
