/*
 * Keeps local brewing data and the user's settings in step with the server. A run (syncAll) first
 * uploads unsynced recipes, projects, project data, labels, additional values and ABV recordings
 * in chunks, marking as synced only the rows the server echoes back. It then pulls the user's
 * preferences into DataStore, or uploads the local ones when the server has none or the pull
 * fails. Four mutable flags shared by the methods coordinate this: active and pending queue
 * background requests, syncInProgress stops overlapping runs, and enabled holds back preference
 * uploads until the first remote pull.
 */
package app.data.repository

import analytics.DataStoreRepository
import analytics.SecondaryDensityUnitWriter
import analytics.SettingsRepository
import analytics.StoreColorUnitEffect
import analytics.StoreDoubleEffect
import analytics.StoreFermentationEffect
import analytics.StoreMeasureDeviceEffect
import analytics.StoreStoredFloatEffect
import analytics.WriteFermentationConfig
import analytics.WriteFirstBooleanOption
import analytics.WritePressureUnit
import android.content.Context
import android.os.CancellationSignal
import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.brewing.AbvMethodSelector
import app.data.model.Device
import app.data.model.ProjectData
import app.data.model.ProjectWithData
import app.data.model.RecordingValueType
import app.data.model2.AppSettings
import app.data.model2.GlobalSettings
import app.data.model2.MeasureTypeSettings
import app.data.repository2.AbvRecordingRepository
import app.data.repository2.LogRepositoryImpl
import app.data.repository2.Logger2
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.ProjectRepositoryImpl
import app.data.repository2.RecipeRepositoryImpl
import app.data.repository2.RecordingCustomValueRepositoryImpl
import app.data.repository2.RecordingLabelRepositoryImpl
import app.data.repository2.StyleDeviceDaoHolder
import app.feed.LocalDao
import app.feed.LogRepository
import app.sync.SyncRepository
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.data.db.dao.AppDaoImpl
import com.jalrezo.masterapp.data.db.dao.DeviceQueryCallable
import com.jalrezo.masterapp.data.db.dao.ProjectDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectQueryCallable
import com.jalrezo.masterapp.data.db.dao.RecordingQueryTask
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.AdditionalValueType
import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording
import com.jalrezo.masterapp.data.model.remote.Label
import com.jalrezo.masterapp.data.model.remote.UserPreferences
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Chunk size used by processInBatches; for example 250 measurements go up as chunks of 100, 100
 * and 50, with a 500 ms pause after the first two.
 */
private const val MAX_RECORDS_PER_PUSH = 100

class SyncService(
    val context: Context,
    val logger: LogRepository,
    val preferences: UserProvider,
    val apiService: ApiService,
    val localStore: LocalDao,
    val database: ProjectDataRepositoryImpl,
    val cache: AbvRecordingRepository,
    val calculator: RecipeRepositoryImpl,
    val converter: RecordingLabelRepositoryImpl,
    val globalSource: RecordingCustomValueRepositoryImpl,
    val dataRepository: StyleDeviceDaoHolder,
    val dataRepository2: DataStoreRepository,
    dispatcher: CoroutineDispatcher
) {

    /**
     * True while the coroutine launched by requestSync is looping; further requests only set
     * pending.
     */
    var active = false

    /**
     * Set by requestSync when a run is already active, so the running loop does one more syncAll
     * after the current one.
     */
    var pending = false

    /**
     * Guards syncAll itself, so direct calls through sync() or refresh() also return at once while
     * another run is in progress.
     */
    var syncInProgress = false

    /**
     * Stays false until syncFromRemote runs for the first time; until then syncUserPreferences
     * returns without uploading anything.
     */
    var enabled = false

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope or any other coroutine
     * launched on it.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatcher)


    /**
     * Uploads measurements in chunks of MAX_RECORDS_PER_PUSH and passes the list the server
     * returns for each chunk to markSynced. A chunk whose call throws or returns a failed Result
     * is skipped without marking anything, so its rows stay unsynced for the next run, and later
     * chunks still go up.
     */
    suspend fun processInBatches(
        unsynced: List<Measurement>,
        markSynced: suspend (List<Measurement>) -> Unit
    ) {
        val batches = unsynced.chunked(MAX_RECORDS_PER_PUSH)
        if (unsynced.isEmpty()) {
            return
        }
        for (batch in batches) {
                // A thrown exception becomes null here, so it is handled the same way as a failed
                // Result on the next line.
                val result = try {
                    apiService.uploadMeasurements(batch)
                } catch (e: Throwable) {
                    null
                }
                result?.getOrNull()?.let { synced ->
                    markSynced(synced)
                }
            // Pause between batches, but not after the last one.
            if (batches.size > 1 && batch != batches.last()) {
                delay(500)
            }
        }
    }

    /**
     * Applies server preferences in a fixed order: density-meter settings, refractometer settings,
     * the ABV method, then color and pressure units. The global settings are applied even when the
     * app block is null.
     */
    suspend fun loadGlobalSettings(serverData: UserPreferences) {
        val remoteAppSettings = serverData.app
        if (remoteAppSettings != null) {
            pushSettings(remoteAppSettings.densitymeter)
            syncPreferences(remoteAppSettings.refractometer)
            remoteAppSettings.abvCalculationMethod?.let { remoteMethodBackend ->
                val localMethod = remoteMethodBackend
                // A remote ABV method that is not in availableAbvMethods is ignored, and the
                // locally stored method is kept.
                val available = AbvMethodSelector.availableAbvMethods()
                if (available.contains(localMethod)) {
                    dataRepository2.saveAbvMethod(localMethod)
                }
            }
            syncUnits(remoteAppSettings)
        }
        pushDeviceSettings(serverData.global)
    }


    /** Runs the whole sync and returns when it is done. */
    suspend fun sync() = syncAll()

    /** Syncs again after a change that the user asked to refresh. */
    suspend fun refresh() = syncAll()

    /**
     * Starts a sync in the background. A request while one runs ([active]) is kept as [pending]
     * and runs once more when it ends.
     */
    fun requestSync() {
        // Calls that arrive during a run collapse into one extra run; for example, three calls
        // during one sync set pending three times but cause only one more syncAll.
        if (active) {
            pending = true
            return
        }
        active = true
        scope.launch {
            do {
                // Cleared before each run, so only requests arriving during this run cause another
                // pass of the loop.
                pending = false
                syncAll()
            } while (pending)
            active = false
        }
    }

    /**
     * Upload order is recipes, projects, project data, labels, additional values, ABV recordings,
     * then the preference pull. Afterwards projects and recipes are reloaded from local storage.
     * Nothing runs when there is no user or when a run is already in progress.
     */
    suspend fun syncAll() {
        // A sync is skipped without a signed-in user, and while another run is still in progress.
        if (preferences.getUser() == null || syncInProgress) return
        syncInProgress = true
        // A run cut off midway (its caller's scope cancelled) still lets the next one run.
        try {
            syncRecipes()
            syncProjects()
            syncProjectData()
            syncLabels()
            syncAdditionalValues()
            syncLanraLia()
            syncFromRemote()
            (localStore as ProjectRepositoryImpl).fetchAllProjects()
            calculator.loadRecipes()
        } finally {
            // The finally block resets the flag even when a step throws, so a failed run does not
            // block later ones.
            syncInProgress = false
        }
    }


    /**
     * Sends unsynced ABV recordings in chunks of 100. After each chunk the server accepts, every
     * local recording whose id appears in that response is marked synced, and the whole local list
     * is written back with updateAndSync.
     */
    suspend fun syncLanraLia() {
        val localLanraLia = cache.dao.getUnsyncedRecordings()
        val lanraLiaToSync: List<ApiAbvRecording> = localLanraLia.map { cache.toApiModel(it) }
        logger.log("lanraLiaToSync: $lanraLiaToSync", LogLevel.debug, "SyncService", null)
        val chunks = lanraLiaToSync.chunked(100)
        if (lanraLiaToSync.isEmpty()) return
        for (chunk in chunks) {
            // runCatching turns a thrown exception into null. The call's own Result is unwrapped
            // on the next line, so a failed Result also ends up as a null response.
            val result = runCatching { apiService.uploadLanraLia(chunk) }.getOrNull()
            Log.d("SyncService", "lanraLiaSyncResponse: $result")
            val response = result?.getOrNull()
            if (response != null) {
                localLanraLia.forEach { rec ->
                    if (response.any { it.id == rec.id }) {
                        rec.syncState = SyncState.synced
                    }
                }
                cache.updateAndSync(localLanraLia, false)
            }

            // Pause between uploads when more chunks follow
            if (chunks.size > 1 && chunk != chunks.last()) {
                delay(500)
            }
        }
    }

    /**
     * we have to iterate a map of params like this
     * <UnitEnum name>_param_<suffix>=<value>
     * and save each value for its unit
     */
    suspend fun applyUnitParams(params: Map<String, Number>) {
        // Only the part before "_param_" picks the unit, and the suffix is ignored. For example, a
        // key A_param_b with value 1.5 saves 1.5f for unit A if A is a UnitEnum name. A key with
        // no "_param_" or with two of them splits into 1 or 3 parts and is skipped.
        params.forEach { (key, doubleValFromRemote) ->
            val parts = key.split("_param_")
            if (parts.size == 2) {
                val unitString = parts[0]
                // Prefixes that are not an exact UnitEnum name are skipped.
                val unitEnum = com.jalrezo.masterapp.enums.UnitEnum.values()
                    .firstOrNull { it.name == unitString } ?: return@forEach
                // The Number is stored as a Float, so values needing double precision are rounded.
                dataRepository2.saveParameter(unitEnum, doubleValFromRemote.toDouble().toFloat())
            }
        }
    }



    /**
     * getOrThrow turns a failed Result into an exception. A network failure, an error response, or
     * an exception inside loadGlobalSettings all reach the catch, which uploads the local
     * preferences instead.
     */
    suspend fun syncFromRemote() {
        // From the first pull on, the phone's settings may go up: the fallback below sends them
        // when the backend has none.
        enabled = true
        try {
            val preferences = apiService.getUserPreferences().getOrThrow()
            loadGlobalSettings(preferences)
            if (preferences.app == null) {
                syncUserPreferences()
            }
        } catch (e: Exception) {
            (logger as Logger2).log("syncFromRemotePreferences failed: $e", LogLevel.error, "SyncService", null)
            syncUserPreferences()
        }
    }

    /**
     * Writes the density-meter block of the server preferences into DataStore. Each edit is its
     * own DataStore transaction, so a failure partway leaves the earlier values written.
     */
    suspend fun pushSettings(settings: MeasureTypeSettings) {
        dataRepository2.dataStore.edit(StoreStoredFloatEffect(settings.alphaValue.toFloat(), null) as suspend (MutablePreferences) -> Unit)
        dataRepository2.dataStore.edit(StoreFermentationEffect(settings.alcoholMethod, null) as suspend (MutablePreferences) -> Unit)
        dataRepository2.saveUnit(settings.primaryUnit)
        dataRepository2.dataStore.edit(SecondaryDensityUnitWriter(settings.secondaryUnit, null) as suspend (MutablePreferences) -> Unit)
        applyUnitParams(settings.unitParameters)
    }

    /**
     * Writes the high-resolution flag, the measurement mode and the temperature unit, then one
     * DataStore entry for each device key that has a non-null value.
     */
    suspend fun pushDeviceSettings(settings: GlobalSettings) {
        dataRepository2.dataStore.edit(WriteFirstBooleanOption(settings.highResolution, null) as suspend (MutablePreferences) -> Unit)
        dataRepository2.saveMeasurementMode(settings.measurementMode)
        dataRepository2.saveTemperatureUnit(settings.temperatureUnit)

        // Devices without a value are skipped
        settings.devices.forEach { (key, value) ->
            value?.let { dataRepository2.dataStore.edit(StoreMeasureDeviceEffect(key, it)) }
        }
    }



    /** Collects the local settings and known devices and uploads them as user preferences; a failed upload is logged. */
    suspend fun syncUserPreferences() {
        // Builds a full UserPreferences from local state and uploads it. It does nothing until
        // syncFromRemote has set enabled.
        if (!enabled) return
        val storedDevices =
            try {
                // All stored devices, most recently connected first
                val deviceDao = dataRepository.dao as AppDaoImpl
                // A failed device query yields null below, so the upload still goes ahead with an
                // empty device list.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM device ORDER BY lastConnectedAt DESC", 0)
                val cancellationSignal = CancellationSignal()
                CoroutinesRoom.execute(
                    deviceDao.database as RoomDatabase,
                    false,
                    cancellationSignal,
                    DeviceQueryCallable(deviceDao, query, 1),
                ) as List<Device>
            } catch (e: Throwable) {
                null
            }
        val devices =
            (storedDevices ?: emptyList()).mapNotNull { it.resolveSerialNumber(dataRepository2) }
        // Collect per-unit param values for units that declare configurable params
        val densityUnitParams = mutableMapOf<String, Double>()
        // Keys are built as <unit name>_param_<preferencesKey>, the form applyUnitParams reads
        // back, where only the unit name part is used.
        UnitEnum.getAvailableUnits(MeasureType.densitymeter, context).forEach { unit ->
            val param = unit.configurableParameter(context)
            if (param != null) {
                densityUnitParams["${unit.name}_param_${param.preferencesKey}"] =
                    dataRepository2.getUnitFlow(unit).first().toDouble()
            }
        }
        val refractoUnitParams = mutableMapOf<String, Double>()
        UnitEnum.getAvailableUnits(MeasureType.refractometer, context).forEach { unit ->
            val param = unit.configurableParameter(context)
            if (param != null) {
                refractoUnitParams["${unit.name}_param_${param.preferencesKey}"] =
                    dataRepository2.getUnitFlow(unit).first().toDouble()
            }
        }
        // An ABV method not in availableAbvMethods is sent as null rather than as the stored
        // value.
        val abvMethod = dataRepository2.currentAbvMethod.first()
        val supportedAbvMethod =
            if (AbvMethodSelector.availableAbvMethods().contains(abvMethod)) abvMethod else null
        // The density and refractometer blocks share the beer coefficient, the wine constant and
        // the zalraNex factor. They differ only in fermentation method, units and unit parameters.
        val densitySettings =
            MeasureTypeSettings(
                dataRepository2.getBeerCoefficient().first().toDouble(),
                dataRepository2.wineStandardConstantFlow.first().toDouble(),
                dataRepository2.zalraNexFactor.first(),
                dataRepository2.densityMeterFermentationMethod.first(),
                dataRepository2.getUnitFor(MeasureType.densitymeter),
                dataRepository2.getSecondaryUnitFor(MeasureType.densitymeter),
                densityUnitParams,
            )
        val refractoSettings =
            MeasureTypeSettings(
                dataRepository2.getBeerCoefficient().first().toDouble(),
                dataRepository2.wineStandardConstantFlow.first().toDouble(),
                dataRepository2.zalraNexFactor.first(),
                dataRepository2.refractometerFermentationMethod.first(),
                dataRepository2.getUnitFor(MeasureType.refractometer),
                dataRepository2.getSecondaryUnitFor(MeasureType.refractometer),
                refractoUnitParams,
            )
        val pressureUnit = dataRepository2.pressureUnit.first()
        val colorUnit = dataRepository2.colorUnit.first()
        val appSettings =
            AppSettings(densitySettings, refractoSettings, supportedAbvMethod, colorUnit, pressureUnit)
        // The higherResolutionEnabled value goes into the first GlobalSettings field, the same
        // field pushDeviceSettings reads as highResolution.
        val isPhysicalDevice = dataRepository2.higherResolutionEnabled.first()
        val measurementMode = dataRepository2.measurementMode.first()
        val temperatureUnit = dataRepository2.temperatureUnit.first()
        val preferences =
            UserPreferences(
                appSettings,
                GlobalSettings(
                    isPhysicalDevice,
                    measurementMode,
                    temperatureUnit,
                    devices,
                ),
            )
        // A thrown exception becomes null and is not logged. Only a failed Result reaches the
        // error log below.
        val result =
            try {
                apiService.updateUserPreferences(preferences)
            } catch (e: Throwable) {
                null
            }
        result?.exceptionOrNull()?.let { e ->
            logger.log(
                "Failed syncing user preferences with error: ${e.message}",
                LogLevel.error,
                "SyncService",
                null,
            )
        }
    }


    /**
     * Uploads only projects and project data. It runs outside syncAll, so it skips the user check
     * and the syncInProgress guard and can overlap a full run.
     */
    fun startSync() {
        scope.launch {
            syncProjects()

            syncProjectData()
        }
    }

    /**
     * Selects unsynced rows that belong to a locally existing project and have a manual or
     * measured value. A row with deviceType 99 or above is included only when some project uses it
     * as its original or final gravity data.
     */
    private suspend fun syncProjectData() {
        val projectDataDao = database.projectDataDao as ProjectDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM projectData data WHERE EXISTS (SELECT 1 FROM project WHERE projectId = data.projectId) AND syncState != 'synced' AND (manualValue IS NOT NULL OR measuredValue IS NOT NULL) AND (deviceType < 99 OR (SELECT 1 FROM project WHERE finalGravityDataId = data.id OR originalGravityDataId = data.id))",
            0
        )
        val signal = CancellationSignal()
        // Runs the query outside a transaction; the result is then mapped to API measurements for
        // processInBatches.
        val projectDatasToSync = CoroutinesRoom.execute(
            projectDataDao.database,
            false,
            signal,
            RecordingQueryTask(projectDataDao, query, 2)
        ) as List<ProjectData>
        val measurementsToSync = projectDatasToSync.map { database.toApiModel(it) }
        logger.log("projectDatasToSync: $measurementsToSync", LogLevel.debug, "SyncService", null);

        // processInBatches has uploaded each batch; the rows the server echoed back are marked synced.
        processInBatches(measurementsToSync) { markSynced(projectDatasToSync, it, this) }
    }

    /**
     * Uploads unsynced projects in chunks of 100. After each successful chunk, every project whose
     * id is in the response is marked synced, and the full project list is written back.
     */
    private suspend fun syncProjects() {
        val projectDao = (localStore as ProjectRepositoryImpl).projectDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM project WHERE syncState != 'synced'", 0)
        val signal = CancellationSignal()
        // Unlike the project data query, this one runs inside a transaction (the true argument).
        val projectsToSync = CoroutinesRoom.execute(
            projectDao.db,
            true,
            signal,
            ProjectQueryCallable(projectDao, query, 2)
        ) as List<ProjectWithData>
        val projects = projectsToSync.map { it.project }
        val apiProjects = projects.map { (localStore as ProjectRepositoryImpl).toApiProject(it) }

        logger.log("projectsToSync: $apiProjects", LogLevel.debug, "SyncService", null);
        val batches = apiProjects.chunked(100)
        if (apiProjects.isEmpty()) {
            return
        }
        batches.forEach { batch ->
            val projectsResponse = try {
                apiService.uploadProjects(batch)
            } catch (e: Throwable) {
                null
            }
            Log.d("SyncService", "projectsResponse: $projectsResponse");

            projectsResponse?.getOrNull()?.let { uploadedProjects ->
                projects.forEach {
                    // The list of returned ids is rebuilt for every project, so the matching work
                    // grows with projects times response size.
                    if (uploadedProjects.map { r -> r.id }.contains(it.projectId)) {
                        it.syncState = SyncState.synced
                    }
                }
                (localStore as ProjectRepositoryImpl).updateAndSync(projects, false)
            }

            // Add delay between batches except for the last one
            if (batches.size > 1 && batch != batches.last()) {
                delay(500) // 0.5 seconds
            }
        }
    }


    /**
     * Same chunked upload pattern for recipes. A chunk whose upload throws or fails leaves its
     * recipes unsynced for the next run.
     */
    suspend fun syncRecipes() {
        val syncables = calculator.getAllSyncable()
        val recipesToSync = syncables.map { calculator.toApiModel(it) }
        logger.log("recipesToSync: $recipesToSync", LogLevel.debug, "SyncService", null)
        if (recipesToSync.isEmpty()) return

        val recipeChunks = recipesToSync.chunked(100)
        for (chunk in recipeChunks) {
            val recipesResponse = runCatching { apiService.uploadRecipes(chunk) }.getOrNull()
            Log.d("SyncService", "recipesResponse: $recipesResponse")
            val uploadedRecipes = recipesResponse?.getOrNull()
            if (uploadedRecipes != null) {
                // Update only recipes that the server actually received
                syncables.forEach { entity ->
                    if (uploadedRecipes.any { serverProject -> serverProject.id == entity.id }) {
                        entity.syncState = SyncState.synced
                    }
                }
                calculator.updateAndSync(syncables, false)
            }
            // The 500 ms pause comes only between chunks; with one chunk, or after the last one,
            // there is no delay.
            if (recipeChunks.size > 1) {
                val isLast = chunk == recipeChunks.last()
                if (!isLast) {
                    delay(500L)
                }
            }
        }
    }


    // Flags


    // Additional Values

    suspend fun syncAdditionalValues() {
        // try push local values
        val customValuesList = globalSource.getSyncable()
        val syncCustomValuesList: List<AdditionalValueType> =
            customValuesList.map { globalSource.toApiModel(it) }
        (logger as LogRepositoryImpl).log(
            "customValues to sync: $syncCustomValuesList",
            LogLevel.debug,
            "SyncService",
            null
        )
        // Everything is sent in one request, with no chunking, and the server's answer is matched
        // back by name against apiName.
        if (syncCustomValuesList.isNotEmpty()) {
            // a failed request leaves the response null
            val postUserAdditionalValues = try {
                apiService.updateAdditionalValues(syncCustomValuesList)
            } catch (e: Throwable) {
                null
            }
            Log.d("SyncService", "postUserAdditionalValues response: $postUserAdditionalValues")

            // set local item state
            postUserAdditionalValues?.getOrNull()?.let { postCustomValues ->
                postCustomValues.forEach { postCustomValueItem ->
                    customValuesList.forEach { customValueModel ->
                        if (postCustomValueItem.name == customValueModel.apiName) {
                            customValueModel.syncState = SyncState.synced
                        }
                    }
                }
                globalSource.updateAndSync(customValuesList, false)
            }
        }

        // try pull values
        try {
            // The pull runs even if the push above failed. getOrThrow sends a failed Result to the
            // catch, which logs it and keeps the local values unchanged.
            val getUserAdditionalValues = apiService.getAdditionalValues().getOrThrow()
            val globalList = getUserAdditionalValues.map { customValue ->
                RecordingValueType(customValue.name).also {
                    it.syncState = SyncState.synced
                }
            }
            globalSource.upsertAndSync(globalList, false)
            Log.d("SyncService", "getUserAdditionalValues response: $globalList")

            // For example, a deletable local value whose apiName the server no longer returns is
            // deleted offline here; values that are not deletable are kept.
            val localCustomValues = globalSource.getAll()

            // remove locals not in global list
            val localNotInGlobal = localCustomValues.filter { local ->
                globalList.all { global -> global.apiName != local.apiName } && local.isDeletable
            }
            localNotInGlobal.forEach { localCustomValue ->
                globalSource.deleteOffline(localCustomValue)
            }
        } catch (ex: Exception) {
            (logger as LogRepositoryImpl).log(
                "Failed loading user additional values with error: $ex",
                LogLevel.error,
                "SyncService",
                null
            )
        }
    }

    /**
     * Pushes unsynced labels in a single request and marks those the server returns by name. It
     * then pulls the server's labels and stores them as synced.
     */
    suspend fun syncLabels() {
        val labelsToSync = converter.getSyncable()
        val apiLabels: List<Label> = labelsToSync.map { converter.toApiModel(it) }
        logger.log("labelAPIModelsToSync: $apiLabels", LogLevel.debug, "SyncService", null)
        if (apiLabels.isNotEmpty()) {
            val labelsResponse = runCatching {
                apiService.updateUserLabels(apiLabels)
            }.getOrNull()
            Log.d("SyncService", "labelsResponse: $labelsResponse")
            labelsResponse?.getOrNull()?.let { labels ->
                labelsToSync.forEach { label ->
                    if (labels.any { it.name == label.apiName }) {
                        label.syncState = SyncState.synced
                    }
                }
                converter.updateAndSync(labelsToSync, false)
            }
        }
        try {
            val labels = apiService.getUserLabels().getOrThrow().map {
                RecordingLabel(it.name).apply {
                    syncState = SyncState.synced
                }
            }
            converter.upsertAndSync(labels, false)
            // Local custom labels that the server no longer knows are removed
            converter.deleteOffline(
                converter.getAll().filter {
                    // Only labels with no defaultType are candidates for removal, so built-in
                    // labels stay even when the server does not list them.
                    it.defaultType == null && labels.none { label -> label.apiName == it.apiName }
                }
            )
        } catch (e: Exception) {
            logger.log("Failed loading user labels with error: $e", LogLevel.error, "SyncService", null)
        }
    }

    /**
     * Writes the refractometer block of the server preferences. The unit parameters go through the
     * same per-unit saveParameter as the density-meter block, so a unit present in both blocks
     * keeps whichever value is written last, here the refractometer one.
     */
    suspend fun syncPreferences(settings: MeasureTypeSettings) {
        val zalraNexPercent = settings.zalraNex
        dataRepository2.dataStore.edit(StoreDoubleEffect(zalraNexPercent, null) as suspend (MutablePreferences) -> Unit)

        val fermentationTime = settings.alcoholMethod
        dataRepository2.dataStore.edit(WriteFermentationConfig(fermentationTime, null) as suspend (MutablePreferences) -> Unit)

        val displayUnit = settings.primaryUnit
        dataRepository2.saveDisplayUnit(displayUnit)
        val sunsettedUnit = settings.secondaryUnit
        dataRepository2.saveSunsettedUnit(sunsettedUnit)
        val unitParams = settings.unitParameters
        applyUnitParams(unitParams)
    }

    /**
     * Applies the color and pressure units from the app block; each is its own DataStore edit.
     */
    suspend fun syncUnits(settings: AppSettings) {
        val colorUnit = settings.colorUnit
        dataRepository2.dataStore.edit(StoreColorUnitEffect(colorUnit, null) as suspend (MutablePreferences) -> Unit)
        dataRepository2.dataStore.edit(WritePressureUnit(settings.pressureUnit, null) as suspend (MutablePreferences) -> Unit)
    }
}
