package app.usecase

import app.data.model.InstrumentEntity
import app.data.repository.ApiService
import com.jalrezo.masterapp.data.db.dao.InstrumentDao
import com.jalrezo.masterapp.data.model.remote.IngestionEndpoint
import com.jalrezo.masterapp.enums.InstrumentType

/**
 * The cloud-hydrometer use case: creates the ingestion endpoint an instrument sends its readings
 * to, and removes an instrument from the account and the local database. The view-model factory
 * builds it with [hours] = 24; none of these calls reads it.
 */
class CharacteristicUseCase(
    val hours: Int,
    private val api: ApiService,
    private val instrumentDao: InstrumentDao,
) {
    /** Posts the type (and unit) to `ingestion-endpoints`; the backend answers with id and uri. */
    suspend fun createIngestionEndpoint(type: InstrumentType, measurementUnit: String?): IngestionEndpoint =
        api.createIngestionEndpoint(IngestionEndpoint(type = type, measurementUnit = measurementUnit)).getOrThrow()

    /** Deactivates the instrument on the backend unless it already is, then deletes its local row. */
    suspend fun removeInstrument(instrument: InstrumentEntity, isDeactivated: Boolean) {
        if (!isDeactivated) {
            api.deactivateInstrument(instrument.identifier).getOrThrow()
        }
        instrumentDao.delete(instrument)
    }
}
