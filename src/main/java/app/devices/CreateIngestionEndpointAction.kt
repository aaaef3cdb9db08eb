/*
 * Records the chosen instrument type in the view model's state, then requests an ingestion
 * endpoint and stores the returned URI and id. A failure is logged and sets ingestionUri to empty,
 * leaving the new type in place.
 */
package app.devices

import app.logging2.LoggingData
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CreateIngestionEndpointAction(
    private val viewModel: AddDeviceViewModel,
    private val instrumentType: InstrumentType
) {
    suspend operator fun invoke(scope: CoroutineScope){
        // The type is written before the request, so it is kept even when the request fails.
        viewModel.uiState.update {
            it.copy(
                instrumentType = instrumentType,
            )
        }
        try {
            // null goes as the second argument here, while the save step passes the API
            // instrument's name.
            val response = viewModel.repository.createIngestionEndpoint(instrumentType, null)
            viewModel.uiState.update {
                it.copy(ingestionUri = response.ingestionUri, ingestionId = response.id)
            }
        } catch (e: Exception) {
            viewModel.endpointRepository.execute(
                LoggingData(
                    message = "Error occurred whilst creating ingestion endpoint: $e",
                    level = LogLevel.error,
                    module = "AddDeviceViewModel",
                    deviceType = instrumentType.deviceType,
                )
            )
            // Only ingestionUri is cleared; ingestionId keeps any value from an earlier success.
            viewModel.uiState.update {
                it.copy(ingestionUri = "")
            }
        }
    }
}
