/*
 * Keeps the local instrument table in step with the backend by going through the ApiService.
 * Remote results are unwrapped with getOrThrow, turned into entities with toEntity, and written
 * through the DAO. Any exception is logged and swallowed, so callers get null, an empty list or
 * nothing instead of an error. The overridden insert, update and upsert silently drop entities
 * whose instrumentType is not among the JalreZoApp config's supportedInstrumentTypes.
 * syncInstruments deletes stale rows before upserting the fresh remote list.
 */
package app.data.repository2

import android.util.Log
import app.brewing.AppStateAccessor
import app.capture.CaptureUtils
import app.data.model.InstrumentEntity
import app.data.repository.ApiService
import app.feed.InstrumentRepository
import app.sync.BaseRepository
import com.jalrezo.masterapp.data.db.dao.InstrumentDao
import com.jalrezo.masterapp.data.model.remote.Instrument
import com.jalrezo.masterapp.enums.JalreZoApp
import storage.BaseDao
import entity.AbvRecordEntity
import java.util.Date
import kotlinx.coroutines.flow.flow

// Logging
private const val TAG = "InstrumentRepositoryImpl"

// ======================================================================
// ==                          REPOSITORY CLASS                        ==
// ======================================================================

class InstrumentRepositoryImpl(
    val instrumentDao: InstrumentDao,
    private val remote: ApiService
) : BaseRepository<AbvRecordEntity>(), InstrumentRepository {

    /**
     * Because of erasure, this cast only checks at runtime that instrumentDao is a BaseDao. Its
     * type argument is never checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getDao(): BaseDao<AbvRecordEntity> = instrumentDao as BaseDao<AbvRecordEntity>

    /**
     * Each collection calls getAll once and emits that single list. Later changes to the table are
     * not re-emitted.
     */
    override fun getAllFlow() = flow { emit(instrumentDao.getAll()) }

    /**
     * The reactivate flag picks which endpoint is called. Either way, the returned instrument
     * replaces the stored row.
     */
    suspend fun refreshInstrument(
        reactivate: Boolean,
        instrumentId: String,
    ) {
        try {
            val remoteInstrument =
                if (reactivate) {
                    remote.reactivateInstrument(instrumentId)
                } else {
                    remote.deactivateInstrument(instrumentId)
                }.getOrThrow()

            // If no local row exists, the remote change is not stored and the method returns
            // quietly.
            val local = instrumentDao.getById(instrumentId) ?: return
            // The stored createdAt is carried over so the refresh keeps the original creation
            // time. Date().time supplies the current epoch milliseconds.
            val createdAtTimestamp = local.createdAt

            val entity =
                remoteInstrument.toEntity(
                    this,
                    createdAtTimestamp,
                    Date().time,
                )

            // This calls the DAO directly, so the supported-type filter in this class's update
            // does not apply here.
            instrumentDao.update(entity)
        } catch (e: Exception) {
            Log.e(
                TAG,
                "Failed to update instrument $instrumentId! \n ${e.message}",
            )
        }
    }

    /**
     * Returns the updated entity, or null when there is no local row or when any step throws.
     */
    suspend fun refreshInstrumentById(instrumentId: String): InstrumentEntity? {
        try {
            val remoteInstrument =
                remote.getInstrument(
                    instrumentId,
                ).getOrThrow()
            val local = instrumentDao.getById(instrumentId) ?: return null
            val createdAtTimestamp = local.createdAt
            val entity =
                remoteInstrument.toEntity(
                    this,
                    createdAtTimestamp,
                    Date().time,
                )
            instrumentDao.update(entity)
            return entity
        } catch (e: Exception) {
            Log.e(
                TAG,
                "Failed to update instrument $instrumentId! \n ${e.message}",
            )
            return null
        }
    }

    suspend fun syncInstruments(): List<Instrument> {
        try {
            val remoteInstruments = remote.getInstruments().getOrThrow()
            Log.i(TAG, remoteInstruments.toString())

            // Rows that have never received a measurement
            val blanks = instrumentDao.getAllUnmeasured()

            // For each distinct remote type, this finds the first unmeasured local row of that
            // type. For example, remote types A, A, B with two unmeasured A rows yields just one A
            // row to delete.
            val remoteTypesDistinctList =
                remoteInstruments
                    .distinctBy {
                        it.type
                    }.mapNotNull { instrument ->
                        blanks.find { it.instrumentType == instrument.type }
                    }

            delete(remoteTypesDistinctList)

            val dbInstruments = instrumentDao.getAll()

            // These are local rows whose identifier matches no remote id. An empty remote list
            // makes every stored row orphaned.
            val orphaned =
                dbInstruments
                    .filter { local ->
                        // Consider an instrument orphaned if its identifier is not present in remote response
                        remoteInstruments.none { remote ->
                            val idMatch =
                                remote.id == local.identifier

                            idMatch
                        }
                    }

            // Deletions made here are not undone if a later step throws.
            delete(orphaned)
            val entities =
                remoteInstruments.map {
                    it.toEntity(this)
                }
            // This goes through the filtered upsert below, so remote instruments of unsupported
            // types are never stored.
            upsert(entities)

            // Filters by the current app's config, while stored rows are filtered by the
            // JalreZoApp config.
            return remoteInstruments.filter {
                it.type in AppStateAccessor.getCurrentApp().appConfig.supportedInstrumentTypes
            }
        } catch (e: Exception) {
            // After a failure the method returns an empty list, even if some deletes have already
            // run.
            Log.e(TAG, "Failed to update local instruments repository! \n $e")
        }
        return emptyList()
    }

    /** Pulls the instruments from the backend into the local store. */
    suspend fun refresh() {
        syncInstruments()
    }

    override suspend fun insert(entity: AbvRecordEntity) {
        // A non-InstrumentEntity argument throws ClassCastException here. That exception is not
        // caught.
        val instrumentEntity = entity as InstrumentEntity
        val supportedTypes = CaptureUtils.getAppConfig(JalreZoApp).supportedInstrumentTypes
        val isSupported = instrumentEntity.instrumentType in supportedTypes
        // Unsupported types are skipped without any log or error.
        if (isSupported) {
            instrumentDao.insert(instrumentEntity)
        }
    }

    override suspend fun update(entity: AbvRecordEntity) {
        val instrumentEntity = entity as InstrumentEntity
        val supportedTypes = CaptureUtils.getAppConfig(JalreZoApp).supportedInstrumentTypes
        val isSupported = instrumentEntity.instrumentType in supportedTypes
        if (isSupported) {
            instrumentDao.update(instrumentEntity)
        }
    }

    /**
     * The whole list is filtered first, so the DAO gets one call holding only supported entities.
     * An all-unsupported input passes it an empty list.
     */
    override suspend fun upsert(entities: List<AbvRecordEntity>) {
        val supported =
            entities.mapNotNull { entity ->
                val instrumentEntity = entity as InstrumentEntity
                // The config is looked up again for each entity.
                val supportedTypes = CaptureUtils.getAppConfig(JalreZoApp).supportedInstrumentTypes
                if (instrumentEntity.instrumentType in supportedTypes) {
                    instrumentEntity
                } else {
                    null
                }
            }
        instrumentDao.upsert(supported)
    }

    /**
     * This applies the same supported-type filter as upsert, then makes a single DAO update call.
     */
    override suspend fun update(entities: List<AbvRecordEntity>) {
        val supported =
            entities.mapNotNull { entity ->
                val instrumentEntity = entity as InstrumentEntity
                val supportedTypes = CaptureUtils.getAppConfig(JalreZoApp).supportedInstrumentTypes
                if (instrumentEntity.instrumentType in supportedTypes) {
                    instrumentEntity
                } else {
                    null
                }
            }
        instrumentDao.update(supported)
    }
}
