/*
 * Finishes the add-device flow: if an API instrument is set, its name goes to the endpoint call
 * and becomes the measurement unit. The entity is then stored only if no instrument of that type
 * exists, and navigation to the completion screen is posted.
 */
package app.devices

import app.data.model.InstrumentEntity
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.coroutines.CoroutineScope

class SyncInstrumentTypeAction(
    private val viewModel: AddDeviceViewModel,
    private val instrument: InstrumentEntity,
    private val instrumentType: InstrumentType,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // If apiInstrument or its apiName() is null, this block is skipped and measurementUnit
        // stays as given.
        viewModel.uiState.value.apiInstrument?.apiName()?.also {
            viewModel.repository.createIngestionEndpoint(instrumentType, it)
            instrument.measurementUnit = it
        }
        val existingInstruments = viewModel.instrumentRepository.instrumentDao.findByType(
            instrument.instrumentType
        )
        // An existing instrument of this type is never replaced.
        if (existingInstruments.isEmpty()) {
            viewModel.instrumentRepository.insert(
                entity = instrument
            )
        }
        // Navigation is posted whether or not a new entity was inserted.
        viewModel._genericEffect.value = NavigateEvent(
            ActionAddOtherDevicesToOtherDevicesCompletion(instrument = instrumentType)
        )
    }
}
