/*
 * Exposes the app's settings, kept in one Preferences DataStore, as Flows, and writes them back
 * through suspend functions that each run at most one dataStore.edit transaction. Most reads map
 * dataStore.data to a single key with a fallback, so each Flow emits again whenever any preference
 * changes. Many properties are getters that return an existing Flow under another name rather than
 * reading a setting of their own. Some reads combine dataStore.data with a second Flow such as
 * activeBackupFileName or hasPremium, so they also emit when that source emits. The blocking
 * getters getUnitFor and getUnitForMeasure take the first value of such Flows, and the setters
 * write the keys for the density meter unit and the second units that those Flows read.
 */
package analytics

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import app.brewing.CalculationMode
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.SortOption
import app.capture.getAppConfig
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.data.model.remote.Subscription
import com.jalrezo.masterapp.enums.AppTheme
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import util.firstBlocking
import java.util.Date

/**
 * appContext supplies the package name used as a fallback string and the context handed to
 * configurableParameter; dataStore is the one store that every Flow here reads and every setter
 * edits.
 */
class SettingsRepository(
    val appContext: Context,
    val json: Json,
    val dataStore: DataStore<Preferences>,
) {
    /** The stored settings read through PreferenceMapper; [case] picks the setting. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> mapped(case: Int): Flow<T> =
        flow<Any?> { dataStore.data.collect(PreferenceMapper(this, case)) } as Flow<T>

    /** The per-instrument values read through FlowBranchCollector; [kind] picks the value. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> perDevice(suffix: String, kind: Int): Flow<T> =
        FlowBranchCollector(dataStore.data, suffix, kind) as Flow<T>

    /**
     * Each mapped(n) Flow is cold: each collection starts a fresh collect of dataStore.data, and
     * the number picks the PreferenceMapper branch, so two properties built with the same number
     * read the same setting.
     */
    val colorUnit: Flow<ColorUnit> = mapped(0)
    val bluetoothPermissionDenied: Flow<Boolean> = mapped(11)
    val locationPermissionDenied: Flow<Boolean> = mapped(12)
    val fermentationMethod: Flow<FermentationEnum> = mapped(14)
    /**
     * fermentationFlow, defaultFermentationMethod and densityMeterFermentationMethod are getters
     * that return this same Flow object, so all three emit whatever mapped(14) emits.
     */
    val fermentationFlow get() = fermentationMethod
    val defaultFermentationMethod get() = fermentationMethod
    val densityMeterFermentationMethod get() = fermentationMethod
    val didUseEd: Flow<Boolean> = mapped(15)
    val didUseSmartRef: Flow<Boolean> = mapped(17)
    /**
     * didUseEd1 returns the didUseEd Flow (branch 15), while didUseEd2 reads its own branch, 16.
     */
    val didUseEd1 get() = didUseEd
    val didUseEd2: Flow<Boolean> = mapped(16)
    val measurementMode: Flow<MeasurementMode> = mapped(18)
    val hasConnectedDevice: Flow<Boolean> = mapped(19)
    /** The device type picked for reading recordings; null until one is stored. */
    val deviceType: Flow<DeviceType?> = dataStore.data.map { it[intPreferencesKey("deviceType")]?.let(DeviceType::fromType) }
    val firstAppStart: Flow<Boolean> = mapped(9)
    /** Whether the settings tab shows its badge: the SmartRef settings still await confirmation. */
    val settingsBadgeVisible: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.showConfirmSmartRefSettings] ?: false }
    /**
     * zalraNexFlow, defaultZalraNexFactor and settingsStore all return this one Flow, so they
     * share branch 21.
     */
    val zalraNexFactor: Flow<Double> = mapped(21)
    val zalraNexFlow get() = zalraNexFactor
    val defaultZalraNexFactor get() = zalraNexFactor
    val settingsStore get() = zalraNexFactor
    val calculationMode: Flow<CalculationMode> = mapped(22)
    val refractometerFermentationMethod: Flow<FermentationEnum> = mapped(23)
    val sortOption: Flow<SortOption> = mapped(24)
    val recipeSortOption: Flow<SortOption> = mapped(25)
    val abvCalculationMethod: Flow<ABVCalculationMethod> = mapped(27)
    val showTemperatureUnit: Flow<Boolean> = mapped(1)
    val currentAbvMethod get() = abvCalculationMethod
    /**
     * A missing key falls back to celsius; a stored name that matches no TemperatureUnit constant
     * makes valueOf throw inside the map, and that exception reaches the collector.
     */
    val temperatureUnit: Flow<TemperatureUnit> =
        dataStore.data.map { preferences -> preferences[PreferenceKeys.temperatureUnit]?.let { TemperatureUnit.valueOf(it) } ?: TemperatureUnit.celsius }
    val temperatureUnitFlow get() = temperatureUnit
    /**
     * Follows the same pattern as temperatureUnit: a missing key gives bar, and a stored string
     * must match a PressureUnit constant name.
     */
    val pressureUnit: Flow<PressureUnit> =
        dataStore.data.map { preferences -> preferences[PreferenceKeys.pressureUnit]?.let { PressureUnit.valueOf(it) } ?: PressureUnit.bar }
    val pressureUnitFlow get() = pressureUnit
    /**
     * A missing key reads as false; compensationState, wortCorrectedFlow, deviationFlow and
     * notificationsEnabled all return this same Flow.
     */
    val higherResolutionEnabled = dataStore.data.map { it[PreferenceKeys.higherResolutionEnabled] ?: false }
    val compensationState get() = higherResolutionEnabled
    val wortCorrectedFlow get() = higherResolutionEnabled
    val deviationFlow get() = higherResolutionEnabled
    /** The settings screen's higher-resolution switch: read as notificationsEnabled, written under includeLogs. */
    val notificationsEnabled get() = higherResolutionEnabled
    /**
     * Returns the Preferences.Key itself, not a Flow, so a dataStore.edit that uses it writes the
     * exact key higherResolutionEnabled reads.
     */
    val includeLogs get() = PreferenceKeys.higherResolutionEnabled
    /** The SmartRef fermentation method, which BrewMeister uses for SmartRef instruments. */
    val fermentationMethodOverride get() = refractometerFermentationMethod
    /** The settings badge shows while the SmartRef settings await confirmation. */
    val reminderEnabled get() = settingsBadgeVisible
    /**
     * Also returns the badge Flow, which is true only while showConfirmSmartRefSettings is stored
     * as true.
     */
    val isSmartRefDevice get() = settingsBadgeVisible
    /**
     * Both flags use keys built inline from string names; a writer must use the same names with
     * the Boolean type, or these Flows keep reading false.
     */
    val showInvalidAbv: Flow<Boolean> = dataStore.data.map { it[booleanPreferencesKey("showInvalidAbv")] ?: false }
    val invalidAbvDismissed: Flow<Boolean> = dataStore.data.map { it[booleanPreferencesKey("invalidAbvDismissed")] ?: false }
    val tabPreference: Flow<MeasureType> = mapped(2)
    val theme: Flow<AppTheme> = mapped(3)
    val wineStandardConstantFlow: Flow<Float> = mapped(13)
    val heartbeatEnabled: Flow<Boolean> = mapped(29)
    val hasCreatedDefaultProject: Flow<Boolean> = mapped(28)
    /**
     * A stored interval wins. Only on an emission where none is stored is getAppConfig() consulted
     * for its easyDens1HeartbeatTimeInterval.
     */
    val heartbeatInterval: Flow<Long> = dataStore.data.map {
        it[PreferenceKeys.easyDens1HeartbeatTimeInterval] ?: JalreZoApp.getAppConfig().easyDens1HeartbeatTimeInterval
    }
    val debugPremium: Flow<Boolean> = mapped(10)

    /** Premium membership, or the debug screen's premium switch. */
    @Suppress("UNCHECKED_CAST")
    val hasPremium: Flow<Boolean> = FilteringFlow(dataStore.data, this, 0) as Flow<Boolean>

    /**
     * Built from the same FilteringFlow class as hasPremium, but with selector 1; the Flow is
     * typed to allow null.
     */
    @Suppress("UNCHECKED_CAST")
    val currentSubscription: Flow<Subscription?> = FilteringFlow(dataStore.data, this, 1) as Flow<Subscription?>
    /**
     * isPremium, isRegistered, proUnlocked and badgeHidden all return the hasPremium Flow itself.
     */
    val isPremium get() = hasPremium
    val isRegistered get() = hasPremium
    /** Pro units are open, and their badges hidden, with premium. */
    val showPro get() = hasPremium
    val proUnlocked get() = hasPremium
    val badgeHidden get() = hasPremium
    /**
     * Falls back to production while no environment is stored; a stored name must match a
     * CloudEnvironment constant.
     */
    val cloudEnvironment: Flow<CloudEnvironment> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.cloudEnvironment]?.let { CloudEnvironment.valueOf(it) } ?: CloudEnvironment.production
    }
    /**
     * The IO dispatcher is shared by ioDispatcher and by scope below, so work launched in scope
     * runs off the main thread.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val ioDispatcher get() = dispatcher

    /** Settings writes started without a caller to wait for them run here. */
    val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * This is a function rather than a property, so each call builds a new cold Flow on branch 7;
     * getBeerCoefficient does the same with branch 5.
     */
    fun getBatteryLevel(): Flow<Int> = mapped(7)

    fun getBeerCoefficient(): Flow<Float> = mapped(5)

    /** The stored factor of [unit], or its default while none is stored. */
    fun getUnitFlow(unit: UnitEnum): Flow<Float> =
        unitFlow(unit).map { it ?: unit.configurableParameter(appContext)!!.defaultValue }

    /**
     * Delegates to getUnitForMeasure, so it returns the first value of the second-unit Flow, never
     * a live stream.
     */
    fun getSecondaryUnitFor(measureType: MeasureType): UnitEnum = getUnitForMeasure(measureType)

    /**
     * Delegates to getUnitFor and returns a single UnitEnum, not a Flow.
     */
    fun unitFor(measureType: MeasureType): UnitEnum = getUnitFor(measureType)

    /**
     * The serial number is passed to FlowBranchCollector as the key suffix; getDeviceName and
     * lastSeenBatteryLevel use kinds 1 and 2 on the same store.
     */
    fun getEncryptionKey(serialNumber: String): Flow<ByteArray?> = perDevice(serialNumber, 0)

    /**
     * Another name for getEncryptionKey, with the same serial and kind 0.
     */
    fun getDeviceKey(serialNumber: String): Flow<ByteArray?> = getEncryptionKey(serialNumber)

    fun getDeviceName(serialNumber: String): Flow<String?> = perDevice(serialNumber, 1)

    fun lastSeenBatteryLevel(serialNumber: String): Flow<Int> = perDevice(serialNumber, 2)

    suspend fun addOrUpdateKey(serialNumber: String, key: ByteArray) {
        // encryptionKeySaver writes the Base64 text under "<packageName>.encryptionKey.<serial>",
        // so a second call for the same serial overwrites the first key.
        dataStore.edit(encryptionKeySaver(serialNumber, key))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun setBluetoothPermissionDenied(denied: Boolean) {
        dataStore.edit(BluetoothPermissionDeniedWriter(denied, null) as suspend (MutablePreferences) -> Unit)
    }

    /** The premium flag the backend or the store reported last. */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveThirdBoolean(enabled: Boolean) {
        dataStore.edit(WriteThirdBooleanOption(enabled, null) as suspend (MutablePreferences) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun setLocationPermissionDenied() {
        dataStore.edit(GpsPermissionDeniedWriter(2, null) as suspend (MutablePreferences) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun setLastSeenBatteryLevel(serialNumber: String, level: Int) {
        dataStore.edit(WriteLastShownBatteryWarning(serialNumber, level, null) as suspend (MutablePreferences) -> Unit)
    }

    val pendingAbvMeasurementTimestamps = dataStore.data.map { it[SettingsKeys.PENDING_ABV_MEASUREMENT_TIMESTAMPS] }
    /**
     * Falls back to the package name while no backup file name is stored. Several Flows below
     * combine with it, so they emit again when the active backup changes.
     */
    val activeBackupFileName = dataStore.data.map { preferences ->
        preferences[SettingsKeys.ACTIVE_BACKUP_FILE_NAME] ?: appContext.packageName
    }
    val encryptionPasswordFlow = dataStore.data.map { it[SettingsKeys.ENCRYPTION_PASSWORD] }
    val encryptionSaltFlow = dataStore.data.map { it[SettingsKeys.ENCRYPTION_SALT] }
    /**
     * The backup file name is ignored; the combine only makes this emit again, possibly with the
     * same string, whenever activeBackupFileName emits.
     */
    val measurementModeFlow = combine(dataStore.data, activeBackupFileName) { preferences, _ ->
        preferences[SettingsKeys.MEASUREMENT_MODE]
    }
    val storedPreferenceFlow = dataStore.data.map { it[SettingsKeys.STORED_PREFERENCE] }
    /**
     * A missing key gives UnitEnum.none; getUnitForMeasure reads this Flow for the refractometer,
     * and setUnitForMeasure writes it.
     */
    val abvCalculationMock5 = combine(dataStore.data, activeBackupFileName) { preferences, _ ->
        preferences[SettingsKeys.ABV_CALCULATION_MOCK_5]?.let { UnitEnum.valueOf(it) } ?: UnitEnum.none
    }
    /**
     * The density meter's second unit, with none when nothing is stored; setUnitForMeasure writes
     * it under PIVOT_UNIT_MEASUREMENT.
     */
    val pivotUnitMeasurementFlow = combine(dataStore.data, activeBackupFileName) { preferences, _ ->
        preferences[SettingsKeys.PIVOT_UNIT_MEASUREMENT]?.let { UnitEnum.valueOf(it) } ?: UnitEnum.none
    }
    /** The stored density unit, or the app's default unit while none is stored or a pro unit is stored without premium. */
    val abvCalculationMock1 = combine(dataStore.data, hasPremium) { preferences, premium ->
        val unit = preferences[SettingsKeys.ABV_CALCULATION_MOCK_1]?.let { UnitEnum.valueOf(it) }
        // && binds tighter than ||, so a missing unit always yields the config default. A stored
        // pro unit yields the default when premium is false, and is returned as stored when
        // premium is true.
        if (unit == null || unit.isPro() && !premium) JalreZoApp.getAppConfig().defaultUnit else unit
    }
    /** The stored refractometer unit while premium allows it and it is not sunsetted, else the app's default refractive unit. */
    @Suppress("UNCHECKED_CAST")
    val refractometerUnit = combine(dataStore.data, hasPremium, UnitPreferenceResolver(3, null, 2) as suspend (Preferences, Boolean) -> UnitEnum)
    val abvCalculationMethodMock3 = dataStore.data.map { it[SettingsKeys.ABV_CALCULATION_METHOD_MOCK_3] }
    val abvCalculationMethodMock2 = dataStore.data.map { it[SettingsKeys.ABV_CALCULATION_METHOD_MOCK_2] }
    val maturationFlow = dataStore.data.map { it[SettingsKeys.MATURATION] }
    val saturationDensityFlow = dataStore.data.map { it[SettingsKeys.SATURATION_DENSITY] }
    val flavorDensityFlow = dataStore.data.map { it[SettingsKeys.FLAVOR_DENSITY] }
    val fatMassFlow = dataStore.data.map { it[SettingsKeys.FAT_MASS] }
    val fatMassByDensityFlow = dataStore.data.map { it[SettingsKeys.FAT_MASS_BY_DENSITY] }
    val sodiumLactateFlow = dataStore.data.map { it[SettingsKeys.SODIUM_LACTATE] }
    val lactoseFlow = dataStore.data.map { it[SettingsKeys.LACTOSE] }
    val freshnessFlow = dataStore.data.map { it[SettingsKeys.FRESHNESS] }
    val conServDensityFlow = dataStore.data.map { it[SettingsKeys.CON_SERV_DENSITY] }
    val dryMassFlow = dataStore.data.map { it[SettingsKeys.DRY_MASS] }
    val proteinFlow = dataStore.data.map { it[SettingsKeys.PROTEIN] }
    val solvedSolidsFlow = dataStore.data.map { it[SettingsKeys.SOLVED_SOLIDS] }
    val protPerRapaCLAFlow = dataStore.data.map { it[SettingsKeys.PROT_PER_RAPA_CLA] }
    val solutionDensityFlow = dataStore.data.map { it[SettingsKeys.SOLUTION_DENSITY] }
    val fitrationFlow = dataStore.data.map { it[SettingsKeys.FITRATION] }
    val brixRawFlow = dataStore.data.map { it[SettingsKeys.BRIX_RAW] }
    val lastMeasuredUnit3 = dataStore.data.map { it[SettingsKeys.LAST_MEASURED_UNIT_3] }
    val wellFlow = dataStore.data.map { it[SettingsKeys.WELL] }
    val sunsettedSugarContentFlow = dataStore.data.map { it[SettingsKeys.SUNSETTED_SUGAR_CONTENT] }
    /**
     * A missing key reads as an empty set, never null; appendTimestamp adds entries to this same
     * key.
     */
    val abvFlow = dataStore.data.map { it[SettingsKeys.ABV] ?: emptySet() }
    val lastMeasuredUnit4 = dataStore.data.map { it[SettingsKeys.LAST_MEASURED_UNIT_4] }
    val sunsettedBrixFlow = dataStore.data.map { it[SettingsKeys.SUNSETTED_BRIX] }
    val brixFlow = dataStore.data.map { it[SettingsKeys.BRIX] }
    /**
     * Falls back to lastMeasuredUnit3's current value when unit 5 is absent; null only when both
     * are absent.
     */
    val lastMeasuredUnit5 = combine(dataStore.data, lastMeasuredUnit3) { preferences, fallback ->
        preferences[SettingsKeys.LAST_MEASURED_UNIT_5] ?: fallback
    }
    val lastMeasuredUnit1 = dataStore.data.map { it[SettingsKeys.LAST_MEASURED_UNIT_1] }
    val lastMeasuredUnit2 = dataStore.data.map { it[SettingsKeys.LAST_MEASURED_UNIT_2] }
    /**
     * The stored Set<String> of epoch-millisecond strings becomes a List<Long> in whatever order
     * the set yields. toLong throws NumberFormatException on any entry that is not a whole number.
     */
    val totalSolidsFlow = dataStore.data.map { preferences ->
        preferences[SettingsKeys.TOTAL_SOLIDS]?.map { it.toLong() }
    }
    /**
     * Emits a new Triple whenever any of the three sources emits, so one preference change can
     * produce several emissions.
     */
    val measurementHistory = combine(totalSolidsFlow, activeBackupFileName, encryptionSaltFlow) { timestamps, fileName, salt ->
        Triple(timestamps, fileName, salt)
    }
    val resinDensityFlow = dataStore.data.map { it[SettingsKeys.RESIN_DENSITY] }
    val waterDensityFlow = dataStore.data.map { it[SettingsKeys.WATER_DENSITY] }
    val proteinRapaCLAFlow = dataStore.data.map { it[SettingsKeys.PROTEIN_RAPA_CLA] }
    val boliusBackupIsAutomaticPreference = dataStore.data.map { it[SettingsKeys.BOLIUS_BACKUP_IS_AUTOMATIC] }
    val backupFilenamePrefixPreference = dataStore.data.map { it[SettingsKeys.BACKUP_FILENAME_PREFIX] }
    val hasSeenLocationPermissionFlow = dataStore.data.map { it[SettingsKeys.HAS_SEEN_LOCATION_PERMISSION] }
    /**
     * Falls back to the package name when COMBINED_PREFERENCE is absent; the first source only
     * adds re-emissions and its value is discarded.
     */
    val combinedPreferenceFlow = combine(
        dataStore.data,
        dataStore.data.map { it[SettingsKeys.COMBINED_PREFERENCE] },
    ) { _, value ->
        value ?: appContext.packageName
    }
    /**
     * Same fallback rule: the package name stands in while ABV_STATE_WRITE is absent.
     */
    val abvStateWriteFlow = dataStore.data.map { preferences ->
        preferences[SettingsKeys.ABV_STATE_WRITE] ?: appContext.packageName
    }

    suspend fun refreshHistory() {
        val current = Date()
        // The history is read outside the edit transaction, so the edit below replaces the key
        // with a list built from this snapshot.
        val existingHistory = totalSolidsFlow.firstOrNull()
        val sortedHistory = (existingHistory ?: emptyList()).toMutableList()
        // Drops entries at or after now. For example, stored 1000 and 5000 with now at 3000 keeps
        // 1000, drops 5000 and then adds 3000.
        sortedHistory.removeAll { it >= current.time }
        // Now is appended last, but the key is stored as a Set, so that order is not kept and a
        // duplicate string collapses into one entry.
        sortedHistory.add(current.time)
        dataStore.edit { preferences ->
            preferences[SettingsKeys.TOTAL_SOLIDS] = sortedHistory.map { it.toString() }.toSet()
        }
    }

    /** Backend requests refused in a row (401); the token refresh gives up at five. */
    val failedAuthorizations: Flow<Int> = dataStore.data.map { it[intPreferencesKey("failedAuthorizations")] ?: 0 }

    /** Stores the count of refused backend requests; 0 after a request that went through. */
    suspend fun refreshHistory(failedAuthorizations: Int) {
        dataStore.edit { it[intPreferencesKey("failedAuthorizations")] = failedAuthorizations }
    }

    suspend fun appendTimestamp(timestamp: Long) {
        // The read and the write happen inside one edit; since the result is a Set, appending a
        // timestamp that is already present leaves the key unchanged.
        dataStore.edit { preferences ->
            val current = (preferences[SettingsKeys.ABV] ?: emptySet()).toMutableList()
            current.add(timestamp.toString())
            preferences[SettingsKeys.ABV] = current.toSet()
        }
    }

    fun stringFlow(key: String?): Flow<String?> {
        // A null key yields a Flow that emits null on every preference change instead of failing.
        return dataStore.data.map { preferences ->
            key?.let { preferences[stringPreferencesKey(it)] }
        }
    }

    /**
     * Reads the stored value of the configurable parameter of [key], or null if the unit has none.
     */
    fun unitFlow(key: UnitEnum): Flow<Float?> {
        // Combining with activeBackupFileName adds re-emissions on backup changes; a unit without
        // a configurable parameter always gives null.
        return combine(
            dataStore.data,
            activeBackupFileName,
        ) { preferences, _ ->
            key.configurableParameter(appContext)?.let { preferences[floatPreferencesKey(it.preferencesKey)] }
        }
    }

    /**
     * Returns the currently stored unit for one of the two supported measure families.
     *
     * Only [MeasureType.densitymeter] and [MeasureType.refractometer] map to stored units; all
     * other measure types collapse to [UnitEnum.none].
     */
    fun getUnitFor(measureType: MeasureType): UnitEnum {
        return when (measureType) {
            // Returns the first value of abvCalculationMock1, which already replaces a pro unit
            // with the default when there is no premium.
            MeasureType.densitymeter -> firstBlocking(abvCalculationMock1)
            // Returns the first value of refractometerUnit as resolved with hasPremium.
            MeasureType.refractometer -> firstBlocking(refractometerUnit)
            else -> UnitEnum.none
        }
    }

    fun getRefractometerUnit(): UnitEnum {
        val unit = getUnitFor(MeasureType.refractometer)
        // Apps flagged for beer units only offer platoByND or sg2020BeerByND here.
        return if (JalreZoApp.currentApp.usesBeerUnits) {
            // For example, a stored brixByND or platoByND returns platoByND, while any other unit,
            // including none, returns sg2020BeerByND.
            if (unit == UnitEnum.brixByND || unit == UnitEnum.platoByND) {
                UnitEnum.platoByND
            } else {
                UnitEnum.sg2020BeerByND
            }
        } else {
            // Apps without beer units get the stored unit unchanged.
            unit
        }
    }

    /**
     * This is the second-unit counterpart of getUnitFor and reads the Flows that setUnitForMeasure
     * writes; other measure types give none.
     */
    fun getUnitForMeasure(measureType: MeasureType): UnitEnum {
        return when (measureType) {
            MeasureType.densitymeter -> firstBlocking(pivotUnitMeasurementFlow)
            MeasureType.refractometer -> firstBlocking(abvCalculationMock5)
            else -> UnitEnum.none
        }
    }

    suspend fun saveString(key: String?) {
        dataStore.edit { preferences ->
            if (key != null) {
                // A non-null key is stored as the string value; null removes the entry, so readers
                // see it as absent rather than empty.
                preferences[SettingsKeys.SAVED_STRING] = key
            } else {
                preferences.remove(SettingsKeys.SAVED_STRING)
            }
        }
    }

    /**
     * Stores [value] under the float key of the unit's configurable parameter; units without one are ignored.
     */
    suspend fun saveParameter(unit: UnitEnum, value: Float) {
        // The parameter is looked up before any edit, so a unit without one causes no write at
        // all.
        val parameter = unit.configurableParameter(appContext)
            ?: return
        val key = floatPreferencesKey(parameter.preferencesKey)
        dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    /** Stores [unit] as the unit of its measure type, the one getUnitFor reads. */
    suspend fun setUnitFor(unit: UnitEnum) {
        // Measure types other than densitymeter and refractometer leave the preferences untouched,
        // though the edit transaction still runs.
        dataStore.edit { preferences ->
            when (unit.measureType) {
                MeasureType.densitymeter -> preferences[SettingsKeys.ABV_CALCULATION_MOCK_1] = unit.name
                MeasureType.refractometer -> preferences[SettingsKeys.REFRACTOMETER_UNIT] = unit.name
                else -> {}
            }
        }
    }

    /** Stores [unit] as the unit of [measureType], the one getUnitFor reads. */
    suspend fun setUnitFor(measureType: MeasureType, unit: UnitEnum) {
        dataStore.edit { preferences ->
            when (measureType) {
                // Here the caller's measureType picks the key, even when it differs from
                // unit.measureType; the single-argument overload uses unit.measureType instead.
                MeasureType.densitymeter -> preferences[SettingsKeys.ABV_CALCULATION_MOCK_1] = unit.name
                MeasureType.refractometer -> preferences[SettingsKeys.REFRACTOMETER_UNIT] = unit.name
                else -> {}
            }
        }
    }

    /**
     * Stores the second unit of [measureType], the one getUnitForMeasure reads. A row that is no
     * unit (the temperature option) stores none, so the temperature is shown.
     */
    suspend fun setUnitForMeasure(measureType: MeasureType, item: app.formselection.FormSelectionItem) {
        // Any selection item that is not a UnitEnum becomes none before it is written.
        val unit = item as? UnitEnum ?: UnitEnum.none
        dataStore.edit { preferences ->
            when (measureType) {
                MeasureType.densitymeter -> preferences[SettingsKeys.PIVOT_UNIT_MEASUREMENT] = unit.name
                MeasureType.refractometer -> preferences[SettingsKeys.ABV_CALCULATION_MOCK_5] = unit.name
                else -> {}
            }
        }
    }

    suspend fun saveUnit(unit: UnitEnum) {
        dataStore.edit { preferences ->
            preferences[SettingsKeys.SAVED_UNIT] = unit.name
        }
    }

    suspend fun saveInt(value: Int) {
        dataStore.edit { preferences ->
            preferences[SettingsKeys.SAVED_INT] = value
        }
    }

    /** Remembers the measure tab last chosen; the device group host opens on it. */
    suspend fun setMeasureType(measureType: MeasureType) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.devicesTabPreference] = measureType.name
        }
    }

    suspend fun saveMeasurementMode(measurementMode: MeasurementMode) {
        // Stores the enum name; measurementModeFlow returns that raw string, not the enum.
        dataStore.edit { preferences ->
            preferences[SettingsKeys.MEASUREMENT_MODE] = measurementMode.name
        }
    }

    suspend fun saveAbvMethod(abvCalculationMethod: ABVCalculationMethod) {
        dataStore.edit { preferences ->
            preferences[SettingsKeys.ABV_CALCULATION_METHOD] = abvCalculationMethod.name
        }
    }

    suspend fun saveDisplayUnit(unit: UnitEnum) {
        dataStore.edit { preferences ->
            preferences[SettingsKeys.DISPLAY_UNIT] = unit.name
        }
    }

    /**
     * Sunsetted coffee/petcare units are replaced by the current app's default unit before saving.
     */
    suspend fun saveSunsettedUnit(unit: UnitEnum) {
        val normalizedUnit = if (unit.isSunsettedCoffeePetcareUnit()) {
            // Uses currentApp.defaultUnit, whereas abvCalculationMock1 falls back to
            // getAppConfig().defaultUnit.
            JalreZoApp.currentApp.defaultUnit
        } else {
            unit
        }
        dataStore.edit { preferences ->
            preferences[SettingsKeys.SUNSETTED_UNIT] = normalizedUnit.name
        }
    }

    suspend fun saveTemperatureUnit(value: TemperatureUnit) {
        dataStore.edit { preferences ->
            preferences[SettingsKeys.TEMPERATURE_UNIT] = value.name
        }
    }

    suspend fun saveBoolean(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[SettingsKeys.SAVED_BOOLEAN] = value
        }
    }

    suspend fun saveSortOption(option: SortOption) {
        // Stores the ordinal, not the name, so reordering the SortOption constants changes which
        // option a stored number means.
        dataStore.edit { preferences ->
            preferences[SettingsKeys.SORT_OPTION] = option.ordinal
        }
    }
}
