package app.data.repository2

import app.brewing.AggregateType
import app.data.model.InstrumentAssociation
import app.data.model2.InstrumentMeasurementsList
import app.data.repository.ApiService
import app.feed.LogRepository
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import com.jalrezo.masterapp.data.db.dao.StyleDao
import com.jalrezo.masterapp.enums.LogLevel
import java.util.UUID

/**
 * The readings of a project's cloud hydrometer: the range to load and the measurements in it.
 */
class SyncRepositoryImpl(
    private val logRepository: LogRepository,
    private val instrumentAssociationDao: InstrumentAssociationDaoImpl,
    private val projectDataDao: StyleDao,
    private val api: ApiService,
) {
    /**
     * The start of the range: the time of the original gravity recording, or else when the
     * instrument was attached to the project; null when neither is known.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    suspend fun fetchDuration(
        originalGravityDataId: UUID?,
        finalGravityDataId: UUID?,
        projectId: UUID,
        aggregate: AggregateType,
    ): Long? {
        originalGravityDataId?.let { id -> projectDataDao.get(id)?.let { return it.createdAt } }
        val associations = instrumentAssociationDao.findByProjectId(projectId) as List<InstrumentAssociation>?
        return associations?.minOfOrNull { it.from }
    }

    /** The instrument's readings from [from] up to [to] (open when null), combined by [aggregate]. */
    suspend fun loadMeasurements(
        aggregate: AggregateType,
        instrumentId: String,
        from: Long?,
        to: Long?,
    ): InstrumentMeasurementsList? {
        val result = api.getInstrumentMeasurements(instrumentId, aggregate.name.lowercase(), from, to)
        result.exceptionOrNull()?.let {
            logRepository.log("Loading measurements of instrument $instrumentId failed: $it", LogLevel.error, "SyncRepositoryImpl")
            return null
        }
        return result.getOrNull()?.toInstrumentMeasurementObject(logRepository)
    }
}
